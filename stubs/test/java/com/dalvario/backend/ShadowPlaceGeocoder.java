/*
 * Stand-in for the device's geocoding service behind android.location.Geocoder (which Robolectric leaves empty):
 * a Robolectric shadow that answers getFromLocation with the known place nearest to the point, from the places
 * a test has named. Tests that pick a place on the map use @Config(shadows = ShadowPlaceGeocoder.class).
 */
package com.dalvario.backend;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {
    /** @brief 알려진 장소 (위도·경도와 주소) */
    public static final List<Address> PLACES = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** @brief 좌표에서 가장 가까운 알려진 장소 (없으면 빈 목록) */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        for (Address place : PLACES) {
            if (nearest == null || distance(place, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = place;
            }
        }
        // Gives at most one place and ignores maxResults, unlike Geocoder, which returns up to
        // maxResults addresses.
        return nearest == null ? new ArrayList<>() : Collections.singletonList(nearest);
    }

    private static double distance(Address place, double latitude, double longitude) {
        return Math.hypot(place.getLatitude() - latitude, place.getLongitude() - longitude);
    }
}
