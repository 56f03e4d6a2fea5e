package com.tormerix.define;

import com.pos.sdk.security.PosSecurityManager;

/** @brief SDK 전역 상수 */
public class GlobalDef {

    /** @brief 키 종류: 0 (원본 키 없음, 평문으로 쓸 때), PED 가 아는 TLK, TMK, TPK, TAK, TDK, TEK, TTK, TIK, TRK */
    public static int[] keyTypes = {0, PosSecurityManager.PED_TLK, PosSecurityManager.PED_TMK,
            PosSecurityManager.PED_TPK, PosSecurityManager.PED_TAK, PosSecurityManager.PED_TDK,
            PosSecurityManager.PED_TEK, PosSecurityManager.PED_TTK, PosSecurityManager.PED_TIK,
            PosSecurityManager.PED_TRK};
}
