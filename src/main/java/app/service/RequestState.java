package app.service;

/** A part of the ServiceHub. */
public class RequestState extends HubPart {
}
