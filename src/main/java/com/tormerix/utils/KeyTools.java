package com.tormerix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * @brief 영역별 키 저장소: 핀패드가 쓸 때마다 SP 에 다시 넣는 키(TLK, TMK, 작업 키, SN 키, RSA 키, 인증서)와
 * 키마다의 owner(패키지) 목록을 (색인, 종류) 로 앱 파일 영역의 keys.enc 에 둔다.
 * 위로 올릴 키(TMK/TLK)는 upload/ 폴더에 한 파일씩 적는다.
 */
public class KeyTools {

    private static final String STORE = "keys.enc";
    private static final String UPLOAD = "upload";

    private static File dir() {
        return GlobalTransData.getInstance().mContext.getFilesDir();
    }

    /**
     * A missing file gives an empty set. A read error is only printed, and the method returns
     * whatever was loaded so far.
     */
    private static synchronized Properties load() {
        Properties p = new Properties();
        File f = new File(dir(), STORE);
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    /**
     * Rewrites the whole file with every key each time.
     */
    private static synchronized boolean store(Properties p) {
        try (OutputStream out = new FileOutputStream(new File(dir(), STORE))) {
            p.store(out, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The key name is "type_index", so name(3, 2) gives "2_3" and its owners sit under
     * "2_3.owner".
     */
    private static String name(int index, int type) {
        return type + "_" + index;
    }

    /** @brief 저장소 파일이 없으면 빈 파일로 만든다 */
    public static void createEncFile() throws IOException {
        File f = new File(dir(), STORE);
        // An existing file is left as it is.
        if (!f.exists() && !f.createNewFile()) {
            throw new IOException("cannot create " + f);
        }
    }

    /** @brief 모든 키와 owner, 올릴 키 파일을 지운다 (초기화, 감지기 작동) */
    public static void deleteAllPersistFiles() {
        // The upload folder itself stays. Only its files are removed.
        new File(dir(), STORE).delete();
        File[] up = new File(dir(), UPLOAD).listFiles();
        if (up != null) {
            for (File f : up) {
                f.delete();
            }
        }
    }

    /** @brief 키(바이트)를 저장한다 */
    public static synchronized boolean SaveKey(int index, int type, byte[] key) {
        // The whole method holds the class lock, so the load, change and store of two saves cannot
        // interleave and drop each other's key.
        Properties p = load();
        // Stored as hex text. GetKeyBytes turns it back into bytes.
        p.setProperty(name(index, type), BCDHelper.bcdToString(key, 0, key.length));
        return store(p);
    }

    /** @brief 키(16진 문자열이나 "havetlk&키&kcv" 꼴의 기록)를 저장한다 */
    public static boolean SaveKey(int index, int type, String key) {
        // The text is kept as its bytes, so "AB" is stored as "4142" and GetKeyString returns "AB"
        // again.
        byte[] b = key.getBytes();
        return SaveKey(index, type, b);
    }

    /** @brief 저장된 키의 바이트. 없으면 null */
    public static byte[] GetKeyBytes(int index, int type) {
        String v = load().getProperty(name(index, type));
        return v == null ? null : BCDHelper.StrToBCD(v);
    }

    /** @brief 문자열로 저장된 키. 없으면 null */
    public static String GetKeyString(int index, int type) {
        byte[] b = GetKeyBytes(index, type);
        return b == null ? null : new String(b);
    }

    /** @brief 키를 지운다 */
    public static synchronized void DeleteKey(int index, int type) {
        Properties p = load();
        p.remove(name(index, type));
        store(p);
    }

    /** @brief 키의 owner(패키지 이름) 목록. 없으면 null */
    public static List GetKeyOwnerStringList(int index, int type) {
        String v = load().getProperty(name(index, type) + ".owner");
        if (v == null) {
            return null;
        }
        // The empty check is needed because "".split(",") yields one empty owner.
        return new ArrayList<Object>(v.isEmpty() ? new ArrayList<String>() : Arrays.asList(v.split(",")));
    }

    /** @brief 키의 owner 목록을 저장한다 */
    public static synchronized boolean SaveKeyOwner(int index, int type, List owners) {
        // Owners are joined with commas, so an owner name must not contain one.
        StringBuilder sb = new StringBuilder();
        for (Object o : owners) {
            sb.append(sb.length() == 0 ? "" : ",").append(o);
        }
        Properties p = load();
        p.setProperty(name(index, type) + ".owner", sb.toString());
        return store(p);
    }

    /**
     * @brief 위로 올릴(백업할) 키를 upload/<종류>_<영역>_<색인> 파일에 적는다
     * @param mode 기록 방식, keyType 키 종류, area 영역, index 색인, key 키, algorithm 1 DES / 2 SM4
     */
    public static void SaveUploadKeyFile(int mode, int keyType, int area, int index, String key, int algorithm) {
        File up = new File(dir(), UPLOAD);
        up.mkdirs();
        // There is one file per type, area and index. Saving the same slot again overwrites it.
        try (OutputStream out = new FileOutputStream(new File(up, keyType + "_" + area + "_" + index))) {
            // The content order differs from the parameter order: (1, 2, 0, 5, "ABCD", 1) writes
            // "1,2,0,5,1,ABCD" to file "2_0_5".
            out.write((mode + "," + keyType + "," + area + "," + index + "," + algorithm + "," + key).getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
