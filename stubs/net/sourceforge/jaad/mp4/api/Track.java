// Stand-in for JAAD's Track (net.sourceforge.jaad, not served): one video or audio track of an MP4 movie.
package net.sourceforge.jaad.mp4.api;

public class Track {
    final Type type;

    Track(Type type) {
        this.type = type;
    }
}
