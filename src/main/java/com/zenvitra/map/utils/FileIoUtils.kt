/*
 * Reads bundled assets as joined text, as a list of lines or as raw bytes, and copies assets and
 * files into app storage. It also sums and clears the app's cache and files directories, formats
 * byte counts into units, and saves a bitmap to the device gallery. Every member is a stateless
 * function on one object, so calls need no order. assetFilePath suspends on the IO dispatcher,
 * while deleteTotalCacheSize blocks its caller until deletion finishes. Most methods catch
 * IOException or Exception, print the stack trace and return an empty string, 0, null or false
 * instead of throwing.
 */
package com.zenvitra.map.utils

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FileIoUtils {
    /**
     * Lines are joined with no separator, so an asset holding "ab" and "cd" on two lines yields
     * "abcd". Reading stops at end of file or at the first empty line, so any text after a blank
     * line is dropped. An IOException gives an empty string.
     */
    fun getAssetContent(context: Context, fileName: String): String {
        val assetManager: AssetManager = context.assets
        val stringBuilder = StringBuilder()
        var bf: BufferedReader? = null
        return try {
            // 逐行读取文本文件，遇到空行即停止
            bf = BufferedReader(InputStreamReader(assetManager.open(fileName)))
            while (true) {
                val line = bf.readLine()
                if (line.isNullOrEmpty())
                    break
                stringBuilder.append(line)
            }
            bf.close()
            stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            // If open throws, bf is still null and the ?. call skips it; if readLine throws
            // part-way, this closes the reader that was opened.
            bf?.close()
        }
    }

    /**
     * A file of that name already in filesDir with nonzero length is reused as is, so a later
     * change to the asset is not copied again. A missing or zero-length file triggers a fresh
     * copy. An IOException gives an empty string.
     */
    suspend fun assetFilePath(context: Context, assetName: String): String {
        return withContext(Dispatchers.IO) {
            val file = File(context.filesDir, assetName)
            if (file.exists() && file.length() > 0) {
                file.absolutePath
            } else {
                try {
                    val inputs: InputStream = context.assets.open(assetName)
                    val os = FileOutputStream(file)
                    // Bytes are copied in 4096-byte chunks until read returns -1 at end of stream,
                    // and only the count actually read is written each time.
                    val buffer = ByteArray(4096)
                    var read = 0
                    while (inputs.read(buffer).also { read = it } != -1) {
                        os.write(buffer, 0, read)
                    }
                    os.flush()
                    os.close()
                    inputs.close()
                    file.absolutePath
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }

    /**
     * Works like getAssetContent but adds each line to dst instead of joining them. It returns 1
     * on success and 0 on IOException. Lines added before a failure stay in dst.
     */
    suspend fun getAssetMock(context: Context, fileName: String, dst: MutableList<String>): Int {
        var bf: BufferedReader? = null
        val assetManager: AssetManager = context.assets
        return try {
            // 逐行读取文本文件，遇到空行即停止
            bf = BufferedReader(InputStreamReader(assetManager.open(fileName)))
            while (true) {
                val line = bf.readLine()
                if (line.isNullOrEmpty())
                    break
                dst.add(line)
            }
            bf.close()
            1
        } catch (e: IOException) {
            e.printStackTrace()
            0
        } finally {
            bf?.close()
        }
    }

    /**
     * The buffer is sized once from available() and filled by a single read. The bytes are decoded
     * with Kotlin's default UTF-8. If open or read throws, the method returns the initial empty
     * string.
     */
    fun getAsset(context: Context, fileName: String): String {
        val assetManager: AssetManager = context.assets
        var byteArray: String = ""
        var inputStream: InputStream? = null
        return try {
            inputStream = assetManager.open(fileName)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            byteArray = String(buffer)
            byteArray
        } catch (e: IOException) {
            e.printStackTrace()
            byteArray
        } finally {
            inputStream?.close()
        }
    }

    /**
     * Returns the DATA column of the first row the resolver gives for contentUri, or an empty
     * string when there are no rows. The !! throws NullPointerException if query returns null, and
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent. Neither is
     * caught here.
     */
    fun getAbsoluteImagePath(contentUri: Uri, context: Context): String {
        var res = ""
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        //好像是android多媒体数据库的封装接口
        val cursor =
            context.contentResolver?.query(contentUri, proj, null, null, null)!!
        if (cursor.moveToFirst()) {
            // 获取图片路径所在列的索引值
            val columnIndex: Int = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            // 最后根据索引值获取图片路径
            res = cursor.getString(columnIndex)
        }
        cursor.close()
        return res

    }

    /**
     * The copy goes into a "xunhepic" folder under externalCacheDir, which is created when absent.
     * FileOutputStream creates or truncates the target, so an earlier file named fileName is
     * overwritten. Only IOException is caught, so other exceptions reach the caller.
     */
    fun copyHeImgFileToPath(
        context: Context,
        fileName: String,
        source: File,
        isRemove: Boolean = true
    ): File? {
        try {
            val dir = File(context.externalCacheDir, "xunhepic");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            val imgFile = File(dir, fileName);

            if (!dir.exists()) {
                imgFile.createNewFile();
            }
            FileInputStream(source).use { fosfrom -> FileOutputStream(imgFile).use { fosto ->
                var c: Int
                val bt = ByteArray(1024)

                // Copying ends when read returns 0 or -1. Any IOException makes the method return
                // null; both streams are closed either way.
                while ((fosfrom.read(bt).also { c = it }) > 0) {
                    fosto.write(bt, 0, c)
                }
            } }
            return imgFile
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * 读取文件返回byte
     */
    fun readFileToByte(file: File?): ByteArray? {
        // A null file makes FileInputStream throw NullPointerException, which is not an
        // IOException and so is not caught here.
        val byteSize = 1024 // 定义字节数组的大小
        val b = ByteArray(byteSize)
        return try {
            val outputStream = ByteArrayOutputStream(byteSize)
            var length = 0
            // The whole file is buffered in memory, 1024 bytes per read. Returns null on
            // IOException; the file is closed either way.
            FileInputStream(file).use { fileInputStream ->
                while (fileInputStream.read(b).also { length = it } != -1) {
                    // 将指定数组中的 len 个字节从位置指定数组 b中的偏移量 off 写入到此输出流 0
                    outputStream.write(b, 0, length)
                }
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns every
            // byte written.
            outputStream.close()
            outputStream.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取应用程序缓存文件夹下的所有文件的大小
     * @param context
     * @return
     */
    fun getTotalCacheSize(context: Context): Long {
        // The total covers cacheDir plus filesDir. Any exception that escapes getFolderSize resets
        // it to 0 rather than keeping a partial sum.
        var cacheSize: Long = 0
        try {
            cacheSize = getFolderSize(context.cacheDir)
            cacheSize += getFolderSize(context.filesDir)
        } catch (e: Exception) {
            e.printStackTrace()
            cacheSize = 0
        }
        return cacheSize
    }

    /**
     * Sums file lengths depth-first, and directories themselves add 0 bytes. For example, a folder
     * with a 100-byte file and a subfolder holding a 50-byte file gives 150. listFiles returns
     * null for a plain file or on error; iterating that null throws, and the catch then returns
     * the sum reached so far.
     */
    private fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            if (null == file) {
                return 0
            }
            val fileList = file.listFiles()
            for (i in fileList) {
                size = if (i.isDirectory) {
                    size + getFolderSize(i)
                } else {
                    size + i.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 清除缓存文件夹里面的所有文件
     * @param context
     */
    fun deleteTotalCacheSize(context: Context) {
        //遍历缓存文件并删除
        runBlocking {
            coroutineScope {
                withContext(Dispatchers.IO) {
                    // runBlocking holds the calling thread until both trees are gone.
                    // deleteRecursively also removes the two directories themselves, and its false
                    // result on partial failure is not checked.
                    context.cacheDir.deleteRecursively()
                    context.filesDir.deleteRecursively()
                }
            }
        }
    }

    /**
     * 将文件大小整理为 *KB/MB/GB/TB 的格式
     *
     * @param size 文件的大小，单位为byte
     * @return
     */
    fun getFormatSize(size: Double): String? {
        // Each step divides by 1024, and the first unit whose next quotient would fall below 1 is
        // used. For example, 500.0 gives "500.0Byte" and 1536.0 gives "1.50KB". 5242880.0 gives
        // "5.0MB" because megabytes keep one decimal while KB and GB keep two. Going through
        // toString hands BigDecimal the short decimal form of the double.
        val kiloByte: Double = size / 1024
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }
        val megaByte: Double = kiloByte / 1024
        if (megaByte < 1) {
            val result1: BigDecimal = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte: Double = megaByte / 1024
        if (gigaByte < 1) {
            val result2: BigDecimal = BigDecimal(megaByte.toString())
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        val teraBytes: Double = gigaByte / 1024
        if (teraBytes < 1) {
            val result3: BigDecimal = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        // This branch covers 1024^4 bytes and up and builds the BigDecimal from the double itself
        // before rounding to two places. For example, exactly 1024^4 bytes gives "1.00TB".
        val result4: BigDecimal = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB")
    }


    /**
     *
     * bitmap显示到媒体库
     * @param context
     * @param bitmap
     * @return false when the image was not saved
     */
    fun saveBitmapToGalley(context: Context, bitmap: Bitmap): Boolean {
        // The image is saved as JPEG at quality 90 under a fixed display name. From Android Q on,
        // it needs mounted external storage and writes through a new MediaStore row whose
        // RELATIVE_PATH is DCIM.
        try {
            var dirFile: File? = null
            val fileName = "firend.jpg"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                    return false
                }
                // If getExternalFilesDir returns null, the !! throws, and the catch below turns
                // that into false.
                dirFile = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)!!
            } else {
                dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            }
            val file = File(dirFile, fileName)
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                context.contentResolver
                    .insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    ?.let {
                        // Nothing is written, and false returned, if insert or openOutputStream
                        // returns null.
                        context.contentResolver.openOutputStream(it)
                            ?.let { outputStream ->
                                bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    90,
                                    outputStream
                                );
                                outputStream.flush();
                                outputStream.close();
                            }
                    } ?: return false
            } else {
                values.put(MediaStore.Images.Media.DATA, Environment.DIRECTORY_DCIM);
                // Below Q the bitmap is stored twice: insertImage writes its own copy into the
                // media store, and the lines after it write a JPEG to DCIM/fileName in public
                // storage. Any earlier file of that name is deleted first, so the new write starts
                // from an empty file.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    fileName,
                    null
                );
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }
                val fos = FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            }
            return true
        } catch (e: Exception) {
            // Any exception means the image was not saved.
            e.printStackTrace();
            return false
        }
    }


}
