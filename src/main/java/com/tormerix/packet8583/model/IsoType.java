package com.tormerix.packet8583.model;

/**
 * @brief 8583 필드 형식 (IsoField 의 type 이름)
 * 고정 길이: NUMERIC(BCD), CHAR(GBK 문자), BINARY(바이트);
 * LL/LLL: 1/2 바이트(또는 2/3 자리 ASCII) 길이 뒤의 가변 데이터; TRACK 은 BCD 자기 트랙;
 * BITMAPCHILD: 자체 비트맵을 가진 하위 필드 묶음
 */
public enum IsoType {
    LLVAR, LLVAR_NUMERIC, LLBINARY, LLLVAR, LLLVAR_NUMERIC, LLLBINARY, LLTRACK, LLLTRACK,
    BITMAPCHILD, NUMERIC, CHAR, BINARY
}
