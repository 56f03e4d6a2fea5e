package com.tormerix.packet8583.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** @brief 8583 메시지 한 개의 필드 목록 (XML 설정 순서대로: 헤더, bitmap, 데이터 필드) */
public class IsoPackage extends IsoPackageChild {
    private static final long serialVersionUID = 1L;

    /** @brief 64비트 비트맵인지 (64보다 큰 필드를 쓰면 팩할 때 128비트로 바뀐다) */
    private boolean bit64 = true;

    public boolean isBit64() {
        return bit64;
    }

    public void setBit64(boolean bit64) {
        this.bit64 = bit64;
    }

    /** @brief 직렬화로 만든 깊은 복사본 (팩할 때 원본을 바꾸지 않도록) */
    public IsoPackage deepClone() throws IOException, ClassNotFoundException {
        // Java serialization copies the whole list. Every IsoField and its contents must be
        // Serializable, or writeObject throws NotSerializableException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(this);
        // close flushes the stream before its bytes are read back.
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // The copy holds new field objects and keeps the bit64 value.
        return (IsoPackage) in.readObject();
    }
}
