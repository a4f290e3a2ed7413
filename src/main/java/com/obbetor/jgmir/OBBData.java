/*
 * Holds a constant array of file descriptors, each pairing a main flag, a version string and a
 * size in a long. One entry is listed, and the descriptor constructor is package-private, so only
 * this package can build entries.
 */
package com.obbetor.jgmir;

public class OBBData {
    public static final String AppType = "";
    public static final XAPKFile[] xAPKS = {
            new XAPKFile(
                    true,
                    "6",
                    0
            )
    };

    public static class XAPKFile {
        public final boolean mIsMain;
        public final String mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean mIsMain, String mFileVersion, long mFileSize) {
            this.mIsMain = mIsMain;
            this.mFileVersion = mFileVersion;
            this.mFileSize = mFileSize;
        }
    }
}
