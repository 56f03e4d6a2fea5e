/*
 * Checks that kernel parameters saved by one LoadParam come back unchanged through a newly
 * constructed LoadParam, so every value must pass through the file: an AID list, a CAPK list, and
 * the qVSDC risk and DRL parameters. The list tests also check updata, which replaces the entry
 * matching the key and returns its position, or returns -1 and adds nothing. The last test checks
 * how a Visa AID applied through PiccParam changes the stored qVSDC purchase limits.
 */
package com.bw.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bw.jni.entity.AidKernel;
import com.bw.jni.entity.AidListKernel;
import com.bw.jni.entity.CapkKernel;
import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.QvsdcDrlParam;
import com.bw.jni.entity.QvsdcParameter;
import com.bw.jni.entity.QvsdcRiskParam;
import com.bw.jni.util.BCDHelper;
import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.service.ShadowPosServiceManager;
import com.tormerix.define.Property;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** @brief 커널 매개변수가 LoadParam 으로 파일 한 줄의 TLV 로 저장되고 새 LoadParam 으로 그대로 되읽히는지 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class KernelParamTest {

    /** @brief ILoadParam 의 파일 경로는 Property.init 이 정하는 앱 폴더 아래다 (init 은 단말 서비스를 찾는다) */
    @Before
    public void setUp() {
        Property.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an AID entry whose only varying amount is the contactless floor limit; the other
     * three amounts are fixed so the round-trip test can assert them by value.
     */
    private static AidKernel aid(String aid, long contactlessFloorLimit) {
        AidKernel mAidKernel = new AidKernel();
        mAidKernel.setM_pAID(BCDHelper.StrToBCD(aid));
        mAidKernel.setM_MatchFlag(true);
        mAidKernel.setM_TAC_Online(BCDHelper.StrToBCD("DC4004F800"));
        mAidKernel.setM_ContactlessFloorLimit(contactlessFloorLimit);
        mAidKernel.setM_ContactlessCVMAmount(5000L);
        mAidKernel.setM_ContactlessMaxTransAmount(20000L);
        mAidKernel.setM_TerminalFloorLimit(15000L);
        return mAidKernel;
    }

    @Test
    public void aidListIsReadBackFromItsFileAndUpdatedByAid() {
        AidListKernel saved = new AidListKernel();
        saved.add(aid("A0000000031010", 10000));
        saved.add(aid("A0000000041010", 12345));

        AidListKernel stale = new AidListKernel();
        stale.add(aid("A0000000651010", 1));
        LoadParam param = new LoadParam();
        // The stale list is saved first and then overwritten by the same LoadParam, so reading
        // back two entries rather than three shows that a save replaces the stored list instead of
        // appending to it.
        param.SaveAidLoadParam(stale);
        param.SaveAidLoadParam(saved);
        AidListKernel loaded = new LoadParam().getAidLoadParam();

        assertEquals(2, loaded.all().size());
        AidKernel master = loaded.all().get(1);
        assertArrayEquals(BCDHelper.StrToBCD("A0000000041010"), master.getM_pAID());
        assertEquals(12345, master.getM_ContactlessFloorLimit());
        assertEquals(5000, master.getM_ContactlessCVMAmount());
        assertEquals(20000, master.getM_ContactlessMaxTransAmount());
        assertEquals(15000, master.getM_TerminalFloorLimit());
        assertArrayEquals(saved.build(), loaded.build());

        // updata replaces the entry with the same AID in place and returns its index 1; an AID
        // that is not in the list gives -1 and leaves two entries.
        assertEquals(1, loaded.updata(aid("A0000000041010", 1)));
        assertEquals(1, loaded.all().get(1).getM_ContactlessFloorLimit());
        assertEquals(-1, loaded.updata(aid("A0000000651010", 1)));
        assertEquals(2, loaded.all().size());
    }

    @Test
    public void capkListLongerThanTheBuilderBufferIsKeptAndUpdatedByRidAndIndex() {
        // 248 copies of "C7" give a 496-character hex modulus, so the thirty keys make a long list
        // to save and read back.
        StringBuilder modulus = new StringBuilder();
        for (int i = 0; i < 248; i++) {
            modulus.append("C7");
        }
        CapkListKernel capks = new CapkListKernel();
        // %02X numbers the indexes 00 to 1D, so the key with index 1D sits at position 29.
        for (int i = 0; i < 30; i++) {
            capks.add(new CapkKernel("A000000003", String.format("%02X", i), modulus.toString(), "010001",
                    "A5E44BB0E1FA4F96A11709186670D0835057D35E"));
        }
        new LoadParam().SaveCapkLoadParam(capks);
        CapkListKernel loaded = new LoadParam().getCapkLoadParam();
        assertEquals(30, loaded.all().size());

        // A lower-case RID and index still match position 29, so the lookup ignores case; another
        // RID with the same index matches nothing and returns -1.
        assertEquals(29, loaded.updata(new CapkKernel("a000000003", "1d", "D222", "03", "0000")));
        assertEquals(-1, loaded.updata(new CapkKernel("A000000004", "1D", "D222", "03", "0000")));
        assertEquals(30, loaded.all().size());
    }

    @Test
    public void qvsdcRiskAndDrlSlotsSurviveTheFile() {
        QvsdcRiskParam purchase = new QvsdcRiskParam();
        purchase.setM_ContactlessCVMLimit(12000);
        purchase.setM_ContactlessFloorLimit(0);
        purchase.setM_ActiveCFLCheck(true);
        QvsdcDrlParam drl = new QvsdcDrlParam();
        drl.setM_Active(true);
        drl.setM_ContactlessTransLimit(20000);
        drl.setM_ContactlessCVMLimit(-1);
        QvsdcParameter saved = new QvsdcParameter();
        saved.setM_RiskParam_Purchase(purchase);
        saved.getDrlParams()[2] = drl;

        new LoadParam().SaveQvsdcParam(saved);
        QvsdcParameter loaded = new LoadParam().getQvsdcParameter();

        assertEquals(12000, loaded.getM_RiskParam_Purchase().getM_ContactlessCVMLimit());
        // The default risk parameters were never set and come back with a CVM limit of 0, while
        // the DRL array keeps its 16 slots, untouched slot 0 stays null, and slot 2 keeps its -1
        // limit and a status-check flag that was never set.
        assertEquals(0, loaded.getM_RiskParam_Default().getM_ContactlessCVMLimit());
        assertEquals(16, loaded.getDrlParams().length);
        assertNull(loaded.getDrlParams()[0]);
        assertTrue(loaded.getDrlParams()[2].isM_Active());
        assertEquals(20000, loaded.getDrlParams()[2].getM_ContactlessTransLimit());
        assertEquals(-1, loaded.getDrlParams()[2].getM_ContactlessCVMLimit());
        assertFalse(loaded.getDrlParams()[2].isM_ActiveStatusCheck());
    }

    @Test
    public void visaAidRaisesTheQvsdcPurchaseLimitsButNeverLowersThem() {
        QvsdcRiskParam purchase = new QvsdcRiskParam();
        purchase.setM_ContactlessCVMLimit(3000);
        purchase.setM_ContactlessFloorLimit(1200);
        purchase.setM_ContactlessTransLimit(40000);
        QvsdcParameter base = new QvsdcParameter();
        base.setM_RiskParam_Purchase(purchase);
        // The base limits go to the file through the LoadParam singleton before PiccParam applies
        // the AID list.
        LoadParam.getInstance().SaveQvsdcParam(base);

        PosEmvAppList visa = new PosEmvAppList();
        byte[] aid = BCDHelper.StrToBCD("A0000000031010");
        System.arraycopy(aid, 0, visa.AID, 0, aid.length);
        visa.AidLen = (byte) aid.length;
        visa.TermDoCvmMoneyLimit = 5000;
        visa.ContactlessOfflineTransMoneyLimit = 1000;
        visa.ContactlessTransMoneyLimit = 20000;
        // Against the base 3000, 1200 and 40000, the AID's 5000 CVM limit is higher and replaces
        // it, while its 1000 floor limit and 20000 transaction limit are lower and leave the
        // stored values as they were.
        PiccParam.getInstance().PiccAidList(Collections.singletonList(visa));

        QvsdcRiskParam loaded = new LoadParam().getQvsdcParameter().getM_RiskParam_Purchase();
        assertEquals(5000, loaded.getM_ContactlessCVMLimit());
        assertEquals(1200, loaded.getM_ContactlessFloorLimit());
        assertEquals(40000, loaded.getM_ContactlessTransLimit());
    }
}
