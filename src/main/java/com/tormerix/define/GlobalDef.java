package com.tormerix.define;

import com.pos.sdk.security.PosSecurityManager;

/** @brief SDK 전역 상수 */
public class GlobalDef {

    /** @brief 보안 처리기(PED)가 아는 키 종류: TLK, TMK, TPK, TAK, TDK, TEK, TTK, TIK, TRK */
    public static int[] keyTypes = {PosSecurityManager.PED_TLK, PosSecurityManager.PED_TMK,
            PosSecurityManager.PED_TPK, PosSecurityManager.PED_TAK, PosSecurityManager.PED_TDK,
            PosSecurityManager.PED_TEK, PosSecurityManager.PED_TTK, PosSecurityManager.PED_TIK,
            PosSecurityManager.PED_TRK};
}
