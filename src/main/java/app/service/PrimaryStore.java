package app.service;

/** A part of the ServiceHub. */
public class PrimaryStore extends HubPart {
}
