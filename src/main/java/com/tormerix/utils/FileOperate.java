/*
 * Moves or copies files on disk. MoveFolder walks a directory tree depth-first: it streams each
 * file into the same relative path under the new folder, deletes each source file after its copy,
 * and then deletes the source folder. copyFileToSD streams one bundled asset into a directory that
 * it creates first.
 */
package com.tormerix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** @brief SDK 파일 작업 */
public class FileOperate {

    /** @brief 폴더 안의 파일과 하위 폴더를 새 폴더로 옮기고 옛 폴더를 지운다 */
    public static void MoveFolder(String oldPath, String newPath) throws IOException {
        File oldFolder = new File(oldPath);
        File newFolder = new File(newPath);
        // The target folder is created before the source is listed, so even an empty or unreadable
        // source still produces it.
        newFolder.mkdirs();
        File[] files = oldFolder.listFiles();
        if (files != null) {
            for (File file : files) {
                File target = new File(newFolder, file.getName());
                if (file.isDirectory()) {
                    // Each subfolder is fully moved and its source deleted before the loop goes on
                    // to the next entry.
                    MoveFolder(file.getPath(), target.getPath());
                } else {
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // This runs only after both streams have been closed; an IOException during
                    // the copy skips it and leaves the source file in place.
                    file.delete();
                }
            }
        }
        // This runs last because a directory delete only succeeds once the directory is empty.
        oldFolder.delete();
    }

    /** @brief 앱 assets 의 파일 assetName 을 dir/fileName 으로 복사한다 (폴더가 없으면 만든다) */
    public static void copyFileToSD(android.content.Context context, String assetName, String dir, String fileName)
            throws IOException {
        new File(dir).mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
