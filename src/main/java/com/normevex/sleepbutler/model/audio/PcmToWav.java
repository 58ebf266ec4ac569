/*
 * Concatenates raw PCM files into one WAV file by writing a 44-byte header and then the bytes of
 * each source file in list order. The header describes 16-bit mono PCM at 16000 Hz, and its sizes
 * come from the summed lengths of the sources. It returns false if the header is not 44 bytes or
 * any write fails, and deletes the sources only after a successful write when asked to.
 */
package com.normevex.sleepbutler.model.audio;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PcmToWav {

    public static boolean mergePCMFilesToWAVFile(List<String> wavFiles, String destinationPath, boolean clear) {
        // 实例化要写入的文件
        File[] files = new File[wavFiles.size()];
        // Total PCM byte count across all sources, which becomes the data chunk size in the
        // header.
        int fileSize = 0;
        for (int i = 0, size = wavFiles.size(); i < size; i++) {
            files[i] = new File(wavFiles.get(i));
            fileSize += files[i].length();
        }

        WaveHeader mHeader = new WaveHeader();
        // 根据不同的数据修改参数
        mHeader.fileLength = fileSize + (44 - 8);
        mHeader.FmtHdrLeth = 16;
        mHeader.BitsPerSample = 16;
        mHeader.Channels = 1;
        mHeader.FormatTag = 0x0001;
        mHeader.SamplesPerSec = 16000;
        // One channel times 16 bits divided by 8 gives 2 bytes per frame, so AvgBytesPerSec is 2 *
        // 16000 = 32000.
        mHeader.BlockAlign = (short) (mHeader.Channels * mHeader.BitsPerSample / 8);
        mHeader.AvgBytesPerSec = mHeader.BlockAlign * mHeader.SamplesPerSec;
        mHeader.DataHdrLeth = fileSize;
        byte[] h;
        try {
            h = mHeader.getHeader();
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }
        // The size fields above assume a 44-byte header, so any other length stops the merge
        // before anything is written.
        if (h.length != 44) // WAV标准,头部应该是44字节
            return false;
        // 先删除目标文件
        File destfile = new File(destinationPath);
        if (destfile.exists())
            destfile.delete();
        // 合成所有的pcm文件的数据，写到目标文件
        try {
            byte[] buffer = new byte[1024 * 4];
            OutputStream os = new BufferedOutputStream(new FileOutputStream(destinationPath));
            int offset = 0;
            // WAV header first, then the raw pcm data
            os.write(h, offset, h.length);
            // Sources are appended in list order, so the samples in the output follow the order of
            // wavFiles.
            for (int i = 0, length = files.length; i < length; i++) {// 合并pcm文件
                InputStream is = new BufferedInputStream(new FileInputStream(files[i]));
                int len = is.read(buffer);
                while (len != -1) {
                    os.write(buffer, 0, len);
                    len = is.read(buffer);
                }
                is.close();
            }
            os.close();
        } catch (IOException e) {
            // On failure the sources are kept, because clearing happens only after this block
            // completes.
            return false;
        }
        if (clear) {
            FileUtils.clearFiles(wavFiles);
        }
        return true;
    }
}
