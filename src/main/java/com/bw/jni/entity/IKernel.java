package com.bw.jni.entity;

/** @brief TLV 로 저장하고 되읽는 커널 매개변수 */
public interface IKernel {
    /** @brief 매개변수를 TLV 바이트로 만든다 */
    byte[] build();

    /** @brief build() 가 만든 TLV 의 16진 문자열에서 매개변수를 읽는다 */
    void parser(String str);
}
