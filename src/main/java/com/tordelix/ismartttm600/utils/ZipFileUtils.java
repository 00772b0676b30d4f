/*
 * Writes ZIP archives through two recursive paths. zipFolder walks one folder by path strings,
 * while zipFiles(Collection, File) walks File objects with a growing entry prefix. Both stream
 * each regular file into its own entry, and only the path-string walk adds entries for empty
 * folders. The path-string walk reads through the static inputStream field, so concurrent calls
 * share it.
 */
package com.tordelix.ismartttm600.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 生成ZIP格式的压缩文件
 */
public class ZipFileUtils {
  private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

  private static FileInputStream inputStream;

  /**
   * For srcFilePath /sdcard/logs, the parent /sdcard/ and the name logs are passed on, so entries
   * start with logs, e.g. logs/a.txt.
   */
  public static void zipFolder(String srcFilePath,String zipFilePath) throws Exception {
    ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(zipFilePath));

    File srcFile = new File(srcFilePath);

    // 打包这个文件夹目录下的所有文件
    zipFiles(srcFile.getParent() + File.separator, srcFile.getName(), stream);

    stream.finish();
    stream.close();

  }
  /**
   * 批量压缩文件（夹）
   *
   * @param resFileList
   *            要压缩的文件（夹）列表
   * @param zipFile
   *            生成的压缩文件
   * @throws IOException
   *             当压缩过程出错时抛出
   */
  public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
    // Each listed item gets an empty root, so its own name becomes the top level of its entries.
    ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
    for (File resFile : resFileList) {
      zipFile(resFile, zipout, "");
    }
    zipout.close();
  }

  /**
   * 递归压缩文件（夹）
   *
   * @param folderPath
   *            所在的父目录
   * @param filePath
   *            相对于父目录的路径，也作为压缩包内的条目名
   * @param zipOut
   *            压缩输出流
   * @throws Exception
   */
  private static void zipFiles(String folderPath, String filePath, ZipOutputStream zipOut) throws Exception {

    if (zipOut == null) {
      return;
    }

    // folderPath must end with a separator, because the two parts are joined directly.
    File file = new File(folderPath + filePath);

    // 判断是不是文件
    if (file.isFile()) {

      ZipEntry zipEntry = new ZipEntry(filePath);
      inputStream = new FileInputStream(file);
      zipOut.putNextEntry(zipEntry);

      int len;
      byte[] buffer = new byte[4096];

      while ((len = inputStream.read(buffer)) != -1) {
        zipOut.write(buffer, 0, len);
      }
      inputStream.close();

      zipOut.closeEntry();

    } else {
      // list() returns null for a path that is neither a file nor a readable directory, including
      // a missing one, so such paths add nothing.
      String fileList[] = file.list();
      // 如果文件列表为空
      if (fileList != null && fileList.length <= 0) {
        // The trailing separator marks the entry as a directory, which keeps empty folders in the
        // archive.
        ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
        zipOut.putNextEntry(zipEntry);
        zipOut.closeEntry();
      }

      // 如果是文件夹
      if (fileList != null) {
        for (int i = 0; i < fileList.length; i++) {
          zipFiles(folderPath, filePath + File.separator + fileList[i], zipOut);
        }
      }
    }
  }

  /**
   * 压缩文件
   *
   * @param resFile
   *            需要压缩的文件（夹）
   * @param zipout
   *            压缩的目的文件
   * @param rootpath
   *            压缩的文件路径
   * @throws FileNotFoundException
   *             找不到文件时抛出
   * @throws IOException
   *             当压缩过程出错时抛出
   */
  private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath) throws FileNotFoundException, IOException {
    // For root docs and the file a.txt the entry becomes docs/a.txt; an empty or blank root adds
    // no separator.
    rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
    rootpath = new String(rootpath.getBytes("UTF-8"), "UTF-8");
    if (resFile.isDirectory()) {
      // Empty folders produce no entry on this path.
      File[] fileList = resFile.listFiles();
      if (fileList != null) {
        for (File file : fileList) {
          zipFile(file, zipout, rootpath);
        }
      }
    } else {
      byte buffer[] = new byte[BUFF_SIZE];
      BufferedInputStream in = new BufferedInputStream(new FileInputStream(resFile), BUFF_SIZE);
      // The file is opened before its entry starts, so a missing file throws before any entry is
      // written.
      zipout.putNextEntry(new ZipEntry(rootpath));
      int realLength;
      while ((realLength = in.read(buffer)) != -1) {
        zipout.write(buffer, 0, realLength);
      }
      in.close();
      zipout.flush();
      zipout.closeEntry();
    }
  }
}
