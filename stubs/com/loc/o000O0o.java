package com.loc;

/**
 * Stand-in for AMap location SDK's internal table base class (obfuscated name), which app.ui.RecordWriter
 * extends; it has no members the app calls.
 */
public class o000O0o {
}
