package com.normevex.sleepbutler.model.audio;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 音频文件工具
 */
public class FileUtils {

    /**
     * Deletes the listed files. Paths that do not exist are skipped.
     */
    public static void clearFiles(List<String> paths) {
        for (String path : paths) {
            File file = new File(path);
            if (file.exists() && !file.delete()) {
                System.err.println("Delete file fail: " + path);
            }
        }
    }

    /**
     * Reads the header of a WAV file: the fmt chunk's values, the data chunk's length, and in
     * headSize the offset at which the audio data starts. Chunks other than fmt and data are
     * skipped.
     *
     * @throws IOException when the file cannot be read or is not a RIFF/WAVE file with a data chunk
     */
    public static WaveHeader getHeader(String path) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            WaveHeader header = new WaveHeader();
            if (!"RIFF".equals(readId(in))) {
                throw new IOException("not a RIFF file: " + path);
            }
            header.fileLength = readInt(in);
            if (!"WAVE".equals(readId(in))) {
                throw new IOException("not a WAVE file: " + path);
            }
            int offset = 12;
            while (true) {
                String id = readId(in);
                int size = readInt(in);
                offset += 8;
                if ("data".equals(id)) {
                    header.DataHdrLeth = size;
                    header.headSize = offset;
                    return header;
                }
                if ("fmt ".equals(id)) {
                    header.FmtHdrLeth = size;
                    header.FormatTag = readShort(in);
                    header.Channels = readShort(in);
                    header.SamplesPerSec = readInt(in);
                    header.AvgBytesPerSec = readInt(in);
                    header.BlockAlign = readShort(in);
                    header.BitsPerSample = readShort(in);
                    skip(in, size - 16);
                } else {
                    skip(in, size);
                }
                // Chunks are padded to an even length.
                int padded = size + (size & 1);
                if (padded != size) {
                    skip(in, 1);
                }
                offset += padded;
            }
        }
    }

    private static String readId(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, "US-ASCII");
    }

    private static short readShort(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte();
        int b1 = in.readUnsignedByte();
        return (short) (b0 | (b1 << 8));
    }

    private static int readInt(DataInputStream in) throws IOException {
        int low = readShort(in) & 0xffff;
        int high = readShort(in) & 0xffff;
        return low | (high << 16);
    }

    private static void skip(DataInputStream in, int count) throws IOException {
        if (count > 0) {
            in.readFully(new byte[count]);
        }
    }
}
