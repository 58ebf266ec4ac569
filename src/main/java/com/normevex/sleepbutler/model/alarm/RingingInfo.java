/*
 * Describes one ringtone choice; type, name and uri are final, and albumId is set only by the
 * four-argument constructor.
 */
package com.normevex.sleepbutler.model.alarm;

/**
 * 铃声：type 0 内置铃声, 1 本机音乐
 */
public class RingingInfo {
    private final int type;
    private final String name;
    private final String uri;
    /**
     * 专辑 id, only for local music
     */
    private long albumId;

    public RingingInfo(int type, String name, String uri) {
        this.type = type;
        this.name = name;
        this.uri = uri;
    }

    /**
     * Delegates to the three-argument constructor; with that one alone albumId stays 0.
     */
    public RingingInfo(int type, String name, String uri, long albumId) {
        this(type, name, uri);
        this.albumId = albumId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public long getAlbumId() {
        return albumId;
    }
}
