package app.ui;

/** The base of ScaleOptions. */
public class BaseOptions {
}
