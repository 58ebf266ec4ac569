package com.normevex.sleepbutler.model.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * WAV 文件头（RIFF，PCM 格式）
 * <p>
 * Field names follow the header's own parts. All numbers are stored little-endian.
 */
public class WaveHeader {

    /** RIFF 块之后的文件长度，即文件总长减 8 */
    public int fileLength;
    /** fmt 块的长度，PCM 为 16 */
    public int FmtHdrLeth;
    /** 格式，1 为 PCM */
    public short FormatTag;
    /** 声道数 */
    public short Channels;
    /** 采样率 */
    public int SamplesPerSec;
    /** 每秒字节数 */
    public int AvgBytesPerSec;
    /** 每个采样帧的字节数 */
    public short BlockAlign;
    /** 采样位数 */
    public short BitsPerSample;
    /** data 块的长度 */
    public int DataHdrLeth;
    /** 读取文件时：头部的字节数，即音频数据在文件中的起点 */
    public int headSize;

    /**
     * The canonical 44-byte header: RIFF, WAVE, a 16-byte fmt chunk and the data chunk's header.
     */
    public byte[] getHeader() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44);
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        writeInt(out, fileLength);
        out.write(new byte[]{'W', 'A', 'V', 'E'});
        out.write(new byte[]{'f', 'm', 't', ' '});
        writeInt(out, FmtHdrLeth);
        writeShort(out, FormatTag);
        writeShort(out, Channels);
        writeInt(out, SamplesPerSec);
        writeInt(out, AvgBytesPerSec);
        writeShort(out, BlockAlign);
        writeShort(out, BitsPerSample);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        writeInt(out, DataHdrLeth);
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value);
        writeShort(out, value >> 16);
    }
}
