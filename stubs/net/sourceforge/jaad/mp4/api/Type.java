// Stand-in for JAAD's track Type (net.sourceforge.jaad, not served): the kinds of MP4 track the app asks for.
package net.sourceforge.jaad.mp4.api;

public enum Type {
    VIDEO, AUDIO
}
