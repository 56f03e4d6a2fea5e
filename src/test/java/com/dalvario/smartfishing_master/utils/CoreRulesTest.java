/*
 * Calls the app's text, input-filter and sign-in helpers directly with fixed inputs and checks the
 * values the screens rely on.
 */
package com.dalvario.smartfishing_master.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the app's core helpers that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void textRules() {
        // A string of only spaces counts as null.
        assertTrue(TextUtil.isNull(" "));
        assertTrue(TextUtil.isEmailCheck("owner@boat.example"));
        assertFalse(TextUtil.isEmailCheck("owner@"));
        assertEquals("1,234,567", TextUtil.makeStringWithComma("1234567", false));
        // With the second argument true a zero becomes empty text, and text that is not a number
        // comes back unchanged.
        assertEquals("", TextUtil.makeStringWithComma("0", true));
        assertEquals("무료", TextUtil.makeStringWithComma("무료", false));
        // Mobile numbers split 3-4-4, a Seoul 02 number 2-3-4 and an eight-digit number 4-4.
        assertEquals("010-1234-5678", TextUtil.phoneNumberFormat("01012345678"));
        assertEquals("02-123-4567", TextUtil.phoneNumberFormat("021234567"));
        assertEquals("1588-1234", TextUtil.phoneNumberFormat("15881234"));
    }

    @Test
    public void numberInputStaysInItsRange() {
        InputFilterMinMax filter = new InputFilterMinMax("1", "20");
        SpannableStringBuilder typed = new SpannableStringBuilder("1");
        // null accepts the keystroke: "1" then "5" gives 15, inside 1 to 20, while "3" then "5"
        // gives 35 and returns "" to drop the 5; deleting the only digit is accepted.
        assertNull(filter.filter("5", 0, 1, typed, 1, 1));
        assertEquals("", filter.filter("5", 0, 1, new SpannableStringBuilder("3"), 1, 1));
        assertNull(filter.filter("", 0, 0, typed, 0, 1));
    }

    @Test
    public void signedInOnlyWithAUserAndAToken() {
        FishingManager.removeUserInfo();
        assertFalse(FishingManager.isLogin());
        NetworkJson json = new NetworkJson();
        json.data = new NetworkData();
        FishingManager.saveNetworkUserInfo(json);
        // User data without a token still leaves the app signed out.
        assertFalse(FishingManager.isLogin());
        json.data.token = "t0k3n";
        FishingManager.saveNetworkUserInfo(json);
        assertTrue(FishingManager.isLogin());
        assertEquals("t0k3n", FishingManager.getAccessToken());
        FishingManager.removeUserInfo();
        assertFalse(FishingManager.isLogin());
    }

    @Test
    public void fishSpeciesJoinTheListAndTheDirectEntry() {
        // With -1 every list entry split on | and the direct entry are joined with commas; with 1
        // only 우럭 comes back.
        assertEquals("우럭,광어,참돔", FishingManager.getFishSpecies("우럭|광어", "참돔", -1));
        assertEquals("우럭", FishingManager.getFishSpecies("우럭|광어", "참돔", 1));
    }
}
