package app.service;

/** A part of the ServiceHub. */
public class SessionState extends HubPart {
}
