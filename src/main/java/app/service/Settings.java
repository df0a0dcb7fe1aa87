package app.service;

/** The ad service's settings, a part of the ServiceHub. */
public class Settings {
}
