/*
 * Builds request bodies for a remote API, sends each one asynchronously through Retrofit's
 * enqueue, and reports the outcome to a NetworkCallback, tagging every report with an integer
 * request code. Most text-only methods start from getCommonForm, which holds device, app-version,
 * service and login-token fields, and then add endpoint fields only when TextUtil.isNull reports
 * them non-empty. The multipart methods rebuild those common fields as text/plain RequestBody
 * parts and add image or video parts. Every request passes through api, which calls onNetworkStart
 * and then, when a callback is set, exactly one of onNetworkEnd or onNetworkFail.
 * downloadFileWithDynamicUrlSync takes a separate path: it fetches a raw body, writes it into the
 * app's files directory on an RxJava IO thread and reports progress through
 * NetworkDownloadCallback.
 */
package com.dalvario.smartfishing_master.network;

import android.content.Context;
import android.os.Build;

import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_master.utils.InfoOfDeviceUtil;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance shares one NetworkCallback and one Context across all its requests. Concurrent
 * requests are told apart only by the integer code each method hands to api. Listeners therefore
 * must switch on that code rather than on call order, because enqueue lets responses arrive in any
 * order.
 */
public class CallRetrofit {

    /**
     * Read on every request for the device id and version name, and by the download writer for
     * getFilesDir, so it must be non-null before any method here is called.
     */
    private Context context;
    /**
     * May be null; api then still sends the request but reports nothing, neither start nor result.
     */
    private NetworkCallback callback;
    /**
     * Holds the subscription of the latest file write started by downloadFileWithDynamicUrlSync.
     * Each new download overwrites it, and the subscriber disposes it once the saved path has been
     * emitted.
     */
    private Disposable backgroundTask;

    /**
     * Stores both references as given; no request is sent until one of the public methods is
     * called.
     */
    public CallRetrofit(NetworkCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Sends only the common fields and reports under code 1.
     */
    public void version() {

        HashMap<String, String> form = getCommonForm();

        api(1, RetrofitClient.getApiService().version(form));
    }

    /**
     * The credentials are added on top of the common form. That form already carries a token when
     * FishingManager reports a login, so a login request made while logged in also sends the
     * current token. Reports under code 3.
     */
    public void login(String email, String password) {

        HashMap<String, String> form = getCommonForm();
        form.put("email", email);
        form.put("password", password);

        api(3, RetrofitClient.getApiService().login(form));
    }

    /**
     * Sends only the common fields, including the stored access token when logged in, and reports
     * under code 20.
     */
    public void token() {

        HashMap<String, String> form = getCommonForm();

        api(20, RetrofitClient.getApiService().token(form));
    }

    /**
     * Sends only the common fields and reports under code 21.
     */
    public void filter() {

        HashMap<String, String> form = getCommonForm();

        api(21, RetrofitClient.getApiService().filter(form));
    }

    /**
     * The caller supplies the request code, so one endpoint can drive several steps of a flow that
     * listeners tell apart by code. mobile and func_type are always put, while auth_number is
     * added only when non-empty.
     */
    public void mobile(int apiType, String func_type, String mobile, String auth_number) {

        HashMap<String, String> form = getCommonForm();
        form.put("mobile", mobile);
        form.put("func_type", func_type);

        if (!TextUtil.isNull(auth_number))
            form.put("auth_number", auth_number);

        api(apiType, RetrofitClient.getApiService().mobile(form));
    }

    /**
     * Same endpoint as the string overload, but every field is optional and is copied from params
     * only when non-empty. params itself must be non-null because its fields are read without a
     * check.
     */
    public void mobile(int apiType, NetworkData params) {

        HashMap<String, String> form = getCommonForm();

        if (!TextUtil.isNull(params.mobile))
            form.put("mobile", params.mobile);

        if (!TextUtil.isNull(params.func_type))
            form.put("func_type", params.func_type);

        if (!TextUtil.isNull(params.auth_number))
            form.put("auth_number", params.auth_number);

        if (!TextUtil.isNull(params.name)) {
            form.put("name", params.name);
        }
        if (!TextUtil.isNull(params.birthday)) {
            form.put("birthday", params.birthday);
        }
        if (!TextUtil.isNull(params.phone_company)) {
            form.put("phone_company", params.phone_company);
        }
        if (!TextUtil.isNull(params.request_key)) {
            form.put("request_key", params.request_key);
        }

        api(apiType, RetrofitClient.getApiService().mobile(form));
    }

    /**
     * func_type is always sent; toast_cam_serial is added only when non-empty. Reports under code
     * 52.
     */
    public void camera(String func_type, String toast_cam_serial) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (!TextUtil.isNull(toast_cam_serial))
            form.put("toast_cam_serial", toast_cam_serial);

        api(52, RetrofitClient.getApiService().camera(form));
    }

    /**
     * Sends sign-up data as a multipart request because up to three image files may go with it.
     * Text values are wrapped one by one as text/plain parts, since a multipart call cannot use
     * the plain string map from getCommonForm.
     */
    public void join(NetworkData signUpData, File crFile, File riFile, File coFile) {

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();

        // Each field repeats the null check on signUpData, so a null signUpData still produces a
        // request that carries only the device and app parts.
        if (signUpData != null && !TextUtil.isNull(signUpData.email))
            form.put("email", RequestBody.create(MediaType.parse("text/plain"), signUpData.email));
        if (signUpData != null && !TextUtil.isNull(signUpData.mobile))
            form.put("mobile", RequestBody.create(MediaType.parse("text/plain"), signUpData.mobile));
        if (signUpData != null && !TextUtil.isNull(signUpData.mobile_auth_id))
            form.put("mobile_auth_id", RequestBody.create(MediaType.parse("text/plain"), signUpData.mobile_auth_id));
        if (signUpData != null && !TextUtil.isNull(signUpData.password))
            form.put("password", RequestBody.create(MediaType.parse("text/plain"), signUpData.password));
        if (signUpData != null && !TextUtil.isNull(signUpData.company_name))
            form.put("company_name", RequestBody.create(MediaType.parse("text/plain"), signUpData.company_name));
        if (signUpData != null && !TextUtil.isNull(signUpData.city))
            form.put("city", RequestBody.create(MediaType.parse("text/plain"), signUpData.city));
        if (signUpData != null && !TextUtil.isNull(signUpData.region))
            form.put("region", RequestBody.create(MediaType.parse("text/plain"), signUpData.region));
        if (signUpData != null && !TextUtil.isNull(signUpData.representative_name))
            form.put("representative_name", RequestBody.create(MediaType.parse("text/plain"), signUpData.representative_name));
        // These parts repeat getCommonForm by hand as RequestBody values. Unlike that method they
        // put the push token without an emptiness check and send no imei part, so a change to the
        // common fields must be made in both places.
        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        form.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        form.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        // The token part is present only while FishingManager reports a login, so a sign-up made
        // while logged out carries no token.
        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));


        //파일이 있다면 파일을 넣는다
        MultipartBody.Part body1 = null;
        MultipartBody.Part body2 = null;
        MultipartBody.Part body3 = null;

        // Each file is labelled image/png whatever its real format, and the part's filename comes
        // from File.getName. A missing file leaves its part null when passed to the API call.
        if (crFile != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), crFile);
            body1 = MultipartBody.Part.createFormData("business_license", crFile.getName(), requestFile1);
        }

        if (riFile != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), riFile);
            body2 = MultipartBody.Part.createFormData("representative_identification", riFile.getName(), requestFile1);
        }

        if (coFile != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), coFile);
            body3 = MultipartBody.Part.createFormData("company_main_image", coFile.getName(), requestFile1);
        }

        // Reports under code 12 whichever of the three files were attached.
        api(12, RetrofitClient.getApiService().join(form, body1, body2, body3));
    }

    /**
     * func_type is always sent; search is added only when non-empty. Reports under code 34.
     */
    public void habor(String func_type, String search) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (!TextUtil.isNull(search))
            form.put("search", search);

        api(34, RetrofitClient.getApiService().habor(form));
    }

    /**
     * Uploads ship details with an ordered list of media items as one multipart request. A null
     * shipData returns before api is reached, so the listener gets neither onNetworkStart nor a
     * result for that call.
     */
    public void ship(NetworkData shipData, ArrayList<NetworkData> boardArrayList) {

        if(shipData == null)
            return;

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();
        // Fixed at 27 for every func_type, unlike the text overload of ship, which picks a code
        // from func_type.
        int api_type = 27;

        if (!TextUtil.isNull(shipData.func_type))
            form.put("func_type", RequestBody.create(MediaType.parse("text/plain"), shipData.func_type));

        if (!TextUtil.isNull(shipData.ship_name))
            form.put("ship_name", RequestBody.create(MediaType.parse("text/plain"), shipData.ship_name));

        if (!TextUtil.isNull(shipData.ship_number))
            form.put("ship_number", RequestBody.create(MediaType.parse("text/plain"), shipData.ship_number));

        if (!TextUtil.isNull(shipData.boarding_number))
            form.put("boarding_number", RequestBody.create(MediaType.parse("text/plain"), shipData.boarding_number));

        if (!TextUtil.isNull(shipData.address))
            form.put("address", RequestBody.create(MediaType.parse("text/plain"), shipData.address));

        if (!TextUtil.isNull(shipData.address_detail))
            form.put("address_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.address_detail));

        if (!TextUtil.isNull(shipData.postcode))
            form.put("postcode", RequestBody.create(MediaType.parse("text/plain"), shipData.postcode));

        if (!TextUtil.isNull(shipData.latitude))
            form.put("latitude", RequestBody.create(MediaType.parse("text/plain"), shipData.latitude));

        if (!TextUtil.isNull(shipData.longitude))
            form.put("longitude", RequestBody.create(MediaType.parse("text/plain"), shipData.longitude));

        if (!TextUtil.isNull(shipData.sido))
            form.put("sido", RequestBody.create(MediaType.parse("text/plain"), shipData.sido));

        if (!TextUtil.isNull(shipData.gugun))
            form.put("gugun", RequestBody.create(MediaType.parse("text/plain"), shipData.gugun));

        if (!TextUtil.isNull(shipData.harbor_id))
            form.put("harbor_id", RequestBody.create(MediaType.parse("text/plain"), shipData.harbor_id));

        if (!TextUtil.isNull(shipData.fish_species))
            form.put("fish_species", RequestBody.create(MediaType.parse("text/plain"), shipData.fish_species));

        if (!TextUtil.isNull(shipData.fish_species_direct))
            form.put("fish_species_direct", RequestBody.create(MediaType.parse("text/plain"), shipData.fish_species_direct));

        if (!TextUtil.isNull(shipData.supply_service))
            form.put("supply_service", RequestBody.create(MediaType.parse("text/plain"), shipData.supply_service));

        if (!TextUtil.isNull(shipData.supply_service_detail))
            form.put("supply_service_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.supply_service_detail));

        if (!TextUtil.isNull(shipData.convenient_facilities))
            form.put("convenient_facilities", RequestBody.create(MediaType.parse("text/plain"), shipData.convenient_facilities));

        if (!TextUtil.isNull(shipData.convenient_facilitie_detail))
            form.put("convenient_facilitie_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.convenient_facilitie_detail));

        if (!TextUtil.isNull(shipData.refund_info))
            form.put("refund_info", RequestBody.create(MediaType.parse("text/plain"), shipData.refund_info));

        if (!TextUtil.isNull(shipData.introduce))
            form.put("introduce", RequestBody.create(MediaType.parse("text/plain"), shipData.introduce));

        if (!TextUtil.isNull(shipData.sailor_type))
            form.put("sailor_type", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_type));

        if (!TextUtil.isNull(shipData.sailor_name))
            form.put("sailor_name", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_name));

        if (!TextUtil.isNull(shipData.sailor_mobile))
            form.put("sailor_mobile", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_mobile));

        if (!TextUtil.isNull(shipData.sailor_emergency_mobile))
            form.put("sailor_emergency_mobile", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_emergency_mobile));

        if (!TextUtil.isNull(shipData.sailor_resident_registration_number))
            form.put("sailor_resident_registration_number", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_resident_registration_number));

        if (!TextUtil.isNull(shipData.sailor_ship_officer_number))
            form.put("sailor_ship_officer_number", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_ship_officer_number));

        if (!TextUtil.isNull(shipData.sailor_address))
            form.put("sailor_address", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_address));

        if (!TextUtil.isNull(shipData.sailor_address_detail))
            form.put("sailor_address_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_address_detail));

        if (!TextUtil.isNull(shipData.sailor_postcode))
            form.put("sailor_postcode", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_postcode));


        // Same hand-built common parts as in join: push token unchecked, no imei, token only when
        // logged in.
        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        form.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        form.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));

        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));

        //파일이 있다면 파일을 리스트에 담아서 넣는다
        ArrayList<MultipartBody.Part> imagePartList = new ArrayList<>();

        // Files are numbered from 1 in list order, and the same index ties together the file part,
        // the optional video part and the main-flag field. For example, with two nodes, the first
        // a video with a thumbnail and selected, the second a plain image, the request holds
        // attach_file1 (thumbnail), attach_vodep_file1 (video) and attach_file2 (image) as file
        // parts, plus text parts attach_file_main_yn1 = Y and attach_file_main_yn2 = N.
        if (boardArrayList != null && boardArrayList.size() > 0) {

            int object_index = 1;

            for (NetworkData networkDataNode : boardArrayList) {

                RequestBody requestFile1 = null;
                String fileKey1 = "attach_file" + object_index;

                RequestBody requestFile2 = null;
                String fileKey2 = "attach_vodep_file" + object_index;

                String fileName = "";
                String videoName = "";

                String main_key = "attach_file_main_yn" + object_index;

                //thumFile 이 null 이면 일반 파일로 전송
                if (networkDataNode.thumFile != null) {
                    // With a thumbnail, node.file is treated as the video: the thumbnail goes
                    // under attach_file and the video under attach_vodep_file as video/mp4.
                    // Without one, node.file itself goes under attach_file as image/png. node.file
                    // is read in both branches, so it must be non-null for every node.
                    fileName = networkDataNode.thumFile.getName();
                    videoName = networkDataNode.file.getName();
                    requestFile1 = RequestBody.create(MediaType.parse("image/png"), networkDataNode.thumFile);
                    requestFile2 = RequestBody.create(MediaType.parse("video/mp4"), networkDataNode.file);
                } else {
                    fileName = networkDataNode.file.getName();
                    requestFile1 = RequestBody.create(MediaType.parse("image/png"), networkDataNode.file);
                }

                // Every index gets an explicit Y or N taken from isSelect, so the receiver can
                // read the main flag for each numbered file.
                if (networkDataNode.isSelect)
                    form.put(main_key, RequestBody.create(MediaType.parse("text/plain"), "Y"));
                else
                    form.put(main_key, RequestBody.create(MediaType.parse("text/plain"), "N"));

                MultipartBody.Part body1 = MultipartBody.Part.createFormData(fileKey1, fileName, requestFile1);
                imagePartList.add(body1);

                // Only video nodes add the second part, so the part list can be longer than
                // boardArrayList.
                if (requestFile2 != null) {
                    MultipartBody.Part body2 = MultipartBody.Part.createFormData(fileKey2, videoName, requestFile2);
                    imagePartList.add(body2);
                }
                object_index += 1;
            }
        }

        // The text fields travel as a map of parts and the files as a separate list, each numbered
        // key appearing once.
        api(api_type, RetrofitClient.getApiService().ship(form, imagePartList));
    }

    /**
     * Sends a text-only ship request and picks the request code from func_type. The default is 27;
     * "delete" gives 271, "detail_connect_ship" 54, "detail_board" 53, "detail_month_list" 56 and
     * "detail_product" 57. For example, ship("detail_board", data) reports start and result under
     * 53. func_type must be non-null because equals is called on it.
     */
    public void ship(String func_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        // networkData is optional; when null only func_type and the common fields are sent.
        if (networkData != null) {
            if (!TextUtil.isNull(networkData.ship_id))
                form.put("ship_id", networkData.ship_id);

            if (!TextUtil.isNull(networkData.select_ship_id))
                form.put("select_ship_id", networkData.select_ship_id);

            if (!TextUtil.isNull(networkData.month))
                form.put("month", networkData.month);

            if (!TextUtil.isNull(networkData.date))
                form.put("date", networkData.date);

            if (!TextUtil.isNull(networkData.board_type))
                form.put("board_type", networkData.board_type);
        }

        // The checks are separate ifs, but the strings are distinct, so at most one of them
        // changes the default.
        int apiType = 27;
        if (func_type.equals("delete")) {
            apiType = 271;
        }

        if(func_type.equals("detail_connect_ship")) {
            apiType = 54;
        }

        if(func_type.equals("detail_board")) {
            apiType = 53;
        }

        if(func_type.equals("detail_month_list")) {
            apiType = 56;
        }

        if(func_type.equals("detail_product")) {
            apiType = 57;
        }

        api(apiType, RetrofitClient.getApiService().ship(form));
    }

    /**
     * networkData must be non-null, and its func_type is put without an emptiness check, unlike
     * the four optional fields below it. The caller supplies the request code.
     */
    public void operation_master(int api_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", networkData.func_type);

        if (!TextUtil.isNull(networkData.date))
            form.put("date", networkData.date);

        if (!TextUtil.isNull(networkData.product_id))
            form.put("product_id", networkData.product_id);

        if (!TextUtil.isNull(networkData.exposure_yn))
            form.put("exposure_yn", networkData.exposure_yn);

        if (!TextUtil.isNull(networkData.all_yn))
            form.put("all_yn", networkData.all_yn);

        api(api_type, RetrofitClient.getApiService().operation_master(form));
    }

    /**
     * Same optional-field pattern as product_master, but the code comes from func_type: 14 by
     * default and 141 for "delete". func_type must be non-null because equals is called on it.
     */
    public void product(String func_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (networkData != null) {
            if (!TextUtil.isNull(networkData.ship_id))
                form.put("ship_id", networkData.ship_id);

            if (!TextUtil.isNull(networkData.product_id))
                form.put("product_id", networkData.product_id);

            if (!TextUtil.isNull(networkData.fishing_type))
                form.put("fishing_type", networkData.fishing_type);

            if (!TextUtil.isNull(networkData.fish_species))
                form.put("fish_species", networkData.fish_species);

            if (!TextUtil.isNull(networkData.fish_species_direct))
                form.put("fish_species_direct", networkData.fish_species_direct);

            if (!TextUtil.isNull(networkData.sailing_start_time))
                form.put("sailing_start_time", networkData.sailing_start_time);

            if (!TextUtil.isNull(networkData.sailing_end_time))
                form.put("sailing_end_time", networkData.sailing_end_time);

            if (!TextUtil.isNull(networkData.price))
                form.put("price", networkData.price);

            if (!TextUtil.isNull(networkData.fixed_number))
                form.put("fixed_number", networkData.fixed_number);

            if (!TextUtil.isNull(networkData.state))
                form.put("state", networkData.state);

            if (!TextUtil.isNull(networkData.memo))
                form.put("memo", networkData.memo);

            if (!TextUtil.isNull(networkData.operation_date))
                form.put("operation_date", networkData.operation_date);

            if (!TextUtil.isNull(networkData.date))
                form.put("date", networkData.date);

            if (!TextUtil.isNull(networkData.sido))
                form.put("sido", networkData.sido);
        }

        // Only "delete" changes the code, so every other func_type, including updates, is reported
        // under 14.
        int apiType = 14;
        if(func_type.equals("delete")) {
            apiType = 141;
        }



        api(apiType, RetrofitClient.getApiService().product(form));
    }

    /**
     * Multipart profile update with at most one image, reported under the code the caller passes.
     * A null profileData yields a request with only the common parts and no image.
     */
    public void profile(int api_type, NetworkData profileData) {

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();

        if (profileData != null && !TextUtil.isNull(profileData.func_type))
            form.put("func_type", RequestBody.create(MediaType.parse("text/plain"), profileData.func_type));

        if (profileData != null && !TextUtil.isNull(profileData.reason))
            form.put("reason", RequestBody.create(MediaType.parse("text/plain"), profileData.reason));

        if (profileData != null && !TextUtil.isNull(profileData.email))
            form.put("email", RequestBody.create(MediaType.parse("text/plain"), profileData.email));

        if (profileData != null && !TextUtil.isNull(profileData.mobile))
            form.put("mobile", RequestBody.create(MediaType.parse("text/plain"), profileData.mobile));

        if (profileData != null && !TextUtil.isNull(profileData.mobile_auth_id))
            form.put("mobile_auth_id", RequestBody.create(MediaType.parse("text/plain"), profileData.mobile_auth_id));

        if (profileData != null && !TextUtil.isNull(profileData.nickname))
            form.put("nickname", RequestBody.create(MediaType.parse("text/plain"), profileData.nickname));

        if (profileData != null && !TextUtil.isNull(profileData.profile_delete_yn))
            form.put("profile_delete_yn", RequestBody.create(MediaType.parse("text/plain"), profileData.profile_delete_yn));

        if (profileData != null && !TextUtil.isNull(profileData.alarm_yn))
            form.put("alarm_yn", RequestBody.create(MediaType.parse("text/plain"), profileData.alarm_yn));

        if (profileData != null && !TextUtil.isNull(profileData.city))
            form.put("city", RequestBody.create(MediaType.parse("text/plain"), profileData.city));

        if (profileData != null && !TextUtil.isNull(profileData.region))
            form.put("region", RequestBody.create(MediaType.parse("text/plain"), profileData.region));

        if (profileData != null && !TextUtil.isNull(profileData.representative_name))
            form.put("representative_name", RequestBody.create(MediaType.parse("text/plain"), profileData.representative_name));

        if (profileData != null && !TextUtil.isNull(profileData.company_name))
            form.put("company_name", RequestBody.create(MediaType.parse("text/plain"), profileData.company_name));

        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        form.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        form.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));

        //파일이 있다면 파일을 넣는다(현재 파일은 하나만 선언해서 넣음. 여러개 사용하게 되면 리스트에 담아서 보내야함)
        MultipartBody.Part body1 = null;

        // The image goes under the profile_image part name, labelled image/png, and only when both
        // profileData and its file are present.
        if (profileData != null && profileData.file != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), profileData.file);
            body1 = MultipartBody.Part.createFormData("profile_image", profileData.file.getName(), requestFile);
        }

        api(api_type, RetrofitClient.getApiService().profile(form, body1));
    }

    /**
     * networkData must be non-null and must have a non-null func_type. The field is added to the
     * form only when non-empty, yet its equals call further down runs unconditionally.
     */
    public void reservation_manage(NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();

        if (!TextUtil.isNull(networkData.func_type))
            form.put("func_type", networkData.func_type);

        if (!TextUtil.isNull(networkData.order_by))
            form.put("order_by", networkData.order_by);

        if (!TextUtil.isNull(networkData.state))
            form.put("state", networkData.state);

        if (!TextUtil.isNull(networkData.pay_type))
            form.put("pay_type", networkData.pay_type);

        if (!TextUtil.isNull(networkData.ship_id))
            form.put("ship_id", networkData.ship_id);

        if (!TextUtil.isNull(networkData.date))
            form.put("date", networkData.date);

        if (!TextUtil.isNull(networkData.reservation_ids))
            form.put("reservation_ids", networkData.reservation_ids);

        if (!TextUtil.isNull(networkData.reason))
            form.put("reason", networkData.reason);

        if (!TextUtil.isNull(networkData.start_date))
            form.put("start_date", networkData.start_date);

        if (!TextUtil.isNull(networkData.end_date))
            form.put("end_date", networkData.end_date);

        if (!TextUtil.isNull(networkData.search))
            form.put("search", networkData.search);

        if(!TextUtil.isNull(networkData.reservation_id))
            form.put("reservation_id",networkData.reservation_id);

        if(!TextUtil.isNull(networkData.operation_id))
            form.put("operation_id",networkData.operation_id);

        // Defaults to 35; only "reservation_all_cancel" switches to 351, so listeners can tell a
        // bulk cancel apart from the other reservation_manage results.
        int apiType = 35;

        if(networkData.func_type.equals("reservation_all_cancel")) {
            apiType = 351;
        }

        api(apiType, RetrofitClient.getApiService().reservation_manage(form));
    }

    /**
     * Multipart account registration with an optional document image sent under the account_file
     * part name; a null accountData still sends the common parts. Reports under code 36.
     */
    public void account(NetworkData accountData, File account_file) {

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();

        if (accountData != null && !TextUtil.isNull(accountData.func_type))
            form.put("func_type", RequestBody.create(MediaType.parse("text/plain"), accountData.func_type));

        if (accountData != null && !TextUtil.isNull(accountData.account_bank))
            form.put("account_bank", RequestBody.create(MediaType.parse("text/plain"), accountData.account_bank));

        if (accountData != null && !TextUtil.isNull(accountData.account_number))
            form.put("account_number", RequestBody.create(MediaType.parse("text/plain"), accountData.account_number));

        if (accountData != null && !TextUtil.isNull(accountData.account_owner))
            form.put("account_owner", RequestBody.create(MediaType.parse("text/plain"), accountData.account_owner));

        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        form.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        form.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));

        //파일이 있다면 파일을 넣는다(현재 파일은 하나만 선언해서 넣음. 여러개 사용하게 되면 리스트에 담아서 보내야함)
        MultipartBody.Part body1 = null;

        if (account_file != null) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), account_file);
            body1 = MultipartBody.Part.createFormData("account_file", account_file.getName(), requestFile1);
        }

        api(36, RetrofitClient.getApiService().account(form, body1));
    }

    /**
     * Text-only variant: a null networkData sends just the common fields, and each of the four
     * fields is added only when non-empty. The caller picks the code.
     */
    public void ship_master(int api_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();

        if (networkData != null) {

            if (!TextUtil.isNull(networkData.func_type))
                form.put("func_type", networkData.func_type);

            if (!TextUtil.isNull(networkData.ship_id)) {
                form.put("ship_id", networkData.ship_id);
            }

            if (!TextUtil.isNull(networkData.sailor_id)) {
                form.put("sailor_id", networkData.sailor_id);
            }

            if (!TextUtil.isNull(networkData.on_off_yn)) {
                form.put("on_off_yn", networkData.on_off_yn);
            }

        }

        api(api_type, RetrofitClient.getApiService().ship_master(form));
    }

    /**
     * Multipart ship update: the same field and media scheme as ship, plus identifiers for
     * attachments that already exist and for sailors. The caller picks the code. A null shipData
     * returns before api, so no callback fires.
     */
    public void ship_master(int api_type, NetworkData shipData, ArrayList<NetworkData> boardArrayList) {

        if (shipData == null)
            return;

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();


        if (!TextUtil.isNull(shipData.func_type))
            form.put("func_type", RequestBody.create(MediaType.parse("text/plain"), shipData.func_type));

        if (!TextUtil.isNull(shipData.ship_id))
            form.put("ship_id", RequestBody.create(MediaType.parse("text/plain"), shipData.ship_id));

        // Passed through as a single string; how several ids are joined is up to the caller.
        if (!TextUtil.isNull(shipData.attach_file_ids))
            form.put("attach_file_ids", RequestBody.create(MediaType.parse("text/plain"), shipData.attach_file_ids));

        if (!TextUtil.isNull(shipData.ship_name))
            form.put("ship_name", RequestBody.create(MediaType.parse("text/plain"), shipData.ship_name));

        if (!TextUtil.isNull(shipData.ship_number))
            form.put("ship_number", RequestBody.create(MediaType.parse("text/plain"), shipData.ship_number));

        if (!TextUtil.isNull(shipData.address))
            form.put("address", RequestBody.create(MediaType.parse("text/plain"), shipData.address));

        if (!TextUtil.isNull(shipData.address_detail))
            form.put("address_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.address_detail));

        if (!TextUtil.isNull(shipData.postcode))
            form.put("postcode", RequestBody.create(MediaType.parse("text/plain"), shipData.postcode));

        if (!TextUtil.isNull(shipData.latitude))
            form.put("latitude", RequestBody.create(MediaType.parse("text/plain"), shipData.latitude));

        if (!TextUtil.isNull(shipData.longitude))
            form.put("longitude", RequestBody.create(MediaType.parse("text/plain"), shipData.longitude));

        if (!TextUtil.isNull(shipData.sido))
            form.put("sido", RequestBody.create(MediaType.parse("text/plain"), shipData.sido));

        if (!TextUtil.isNull(shipData.gugun))
            form.put("gugun", RequestBody.create(MediaType.parse("text/plain"), shipData.gugun));

        if (!TextUtil.isNull(shipData.harbor_id))
            form.put("harbor_id", RequestBody.create(MediaType.parse("text/plain"), shipData.harbor_id));

        if (!TextUtil.isNull(shipData.fish_species))
            form.put("fish_species", RequestBody.create(MediaType.parse("text/plain"), shipData.fish_species));

        if (!TextUtil.isNull(shipData.fish_species_direct))
            form.put("fish_species_direct", RequestBody.create(MediaType.parse("text/plain"), shipData.fish_species_direct));

        if (!TextUtil.isNull(shipData.supply_service))
            form.put("supply_service", RequestBody.create(MediaType.parse("text/plain"), shipData.supply_service));

        if (!TextUtil.isNull(shipData.supply_service_detail))
            form.put("supply_service_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.supply_service_detail));

        if (!TextUtil.isNull(shipData.convenient_facilities))
            form.put("convenient_facilities", RequestBody.create(MediaType.parse("text/plain"), shipData.convenient_facilities));

        if (!TextUtil.isNull(shipData.convenient_facilitie_detail))
            form.put("convenient_facilitie_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.convenient_facilitie_detail));

        if (!TextUtil.isNull(shipData.refund_info))
            form.put("refund_info", RequestBody.create(MediaType.parse("text/plain"), shipData.refund_info));

        if (!TextUtil.isNull(shipData.introduce))
            form.put("introduce", RequestBody.create(MediaType.parse("text/plain"), shipData.introduce));

        if (!TextUtil.isNull(shipData.ship_number))
            form.put("ship_number", RequestBody.create(MediaType.parse("text/plain"), shipData.ship_number));

        if (!TextUtil.isNull(shipData.boarding_number))
            form.put("boarding_number", RequestBody.create(MediaType.parse("text/plain"), shipData.boarding_number));

        if (!TextUtil.isNull(shipData.sailor_type))
            form.put("sailor_type", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_type));

        if (!TextUtil.isNull(shipData.sailor_name))
            form.put("sailor_name", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_name));

        if (!TextUtil.isNull(shipData.sailor_mobile))
            form.put("sailor_mobile", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_mobile));

        if (!TextUtil.isNull(shipData.sailor_emergency_mobile))
            form.put("sailor_emergency_mobile", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_emergency_mobile));

        if (!TextUtil.isNull(shipData.sailor_resident_registration_number))
            form.put("sailor_resident_registration_number", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_resident_registration_number));

        if (!TextUtil.isNull(shipData.sailor_ship_officer_number))
            form.put("sailor_ship_officer_number", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_ship_officer_number));

        if (!TextUtil.isNull(shipData.sailor_address))
            form.put("sailor_address", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_address));

        if (!TextUtil.isNull(shipData.sailor_address_detail))
            form.put("sailor_address_detail", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_address_detail));

        if (!TextUtil.isNull(shipData.sailor_postcode))
            form.put("sailor_postcode", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_postcode));

        if (!TextUtil.isNull(shipData.sailor_id))
            form.put("sailor_id", RequestBody.create(MediaType.parse("text/plain"), shipData.sailor_id));

        // Names an already uploaded file as the main one, alongside the per-index Y/N flags used
        // for new uploads.
        if (!TextUtil.isNull(shipData.main_attach_file_id))
            form.put("main_attach_file_id", RequestBody.create(MediaType.parse("text/plain"), shipData.main_attach_file_id));

        // Hand-built common parts again, matching those in join and ship.
        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        form.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        form.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));

        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));

        //파일이 있다면 파일을 리스트에 담아서 넣는다
        ArrayList<MultipartBody.Part> imagePartList = new ArrayList<>();

        // Same numbering as in ship: index n pairs attach_filen, the optional attach_vodep_filen
        // and attach_file_main_ynn, starting from 1.
        if (boardArrayList != null && boardArrayList.size() > 0) {

            int object_index = 1;

            for (NetworkData networkDataNode : boardArrayList) {

                RequestBody requestFile1 = null;
                String fileKey1 = "attach_file" + object_index;

                RequestBody requestFile2 = null;
                String fileKey2 = "attach_vodep_file" + object_index;

                String fileName = "";
                String videoName = "";

                String main_key = "attach_file_main_yn" + object_index;

                //thumFile 이 null 이면 일반 파일로 전송
                if (networkDataNode.thumFile != null) {
                    // As in ship, a present thumbnail marks node.file as a video to send as
                    // video/mp4. node.file must be non-null in both branches.
                    fileName = networkDataNode.thumFile.getName();
                    videoName = networkDataNode.file.getName();
                    requestFile1 = RequestBody.create(MediaType.parse("image/png"), networkDataNode.thumFile);
                    requestFile2 = RequestBody.create(MediaType.parse("video/mp4"), networkDataNode.file);
                } else {
                    fileName = networkDataNode.file.getName();
                    requestFile1 = RequestBody.create(MediaType.parse("image/png"), networkDataNode.file);
                }

                // One flag per index, chosen by isSelect, put before that index's file parts are
                // built.
                if (networkDataNode.isSelect)
                    form.put(main_key, RequestBody.create(MediaType.parse("text/plain"), "Y"));
                else
                    form.put(main_key, RequestBody.create(MediaType.parse("text/plain"), "N"));

                MultipartBody.Part body1 = MultipartBody.Part.createFormData(fileKey1, fileName, requestFile1);
                imagePartList.add(body1);

                if (requestFile2 != null) {
                    MultipartBody.Part body2 = MultipartBody.Part.createFormData(fileKey2, videoName, requestFile2);
                    imagePartList.add(body2);
                }
                object_index += 1;
            }
        }

        // Uses the multipart overload of ship_master; the text overload above reaches the same
        // name with a plain map.
        api(api_type, RetrofitClient.getApiService().ship_master(form, imagePartList));
    }

    /**
     * Text-only product request whose field set matches product, except that here func_type,
     * ship_id and product_id are optional too. A null networkData sends only the common fields,
     * and the caller supplies the code.
     */
    public void product_master(int api_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();

        if (networkData != null) {

            if (!TextUtil.isNull(networkData.func_type)) {
                form.put("func_type", networkData.func_type);
            }

            if (!TextUtil.isNull(networkData.ship_id)) {
                form.put("ship_id", networkData.ship_id);
            }

            if (!TextUtil.isNull(networkData.product_id)) {
                form.put("product_id", networkData.product_id);
            }

            if (!TextUtil.isNull(networkData.fishing_type))
                form.put("fishing_type", networkData.fishing_type);

            if (!TextUtil.isNull(networkData.fish_species))
                form.put("fish_species", networkData.fish_species);

            if (!TextUtil.isNull(networkData.fish_species_direct))
                form.put("fish_species_direct", networkData.fish_species_direct);

            if (!TextUtil.isNull(networkData.sailing_start_time))
                form.put("sailing_start_time", networkData.sailing_start_time);

            if (!TextUtil.isNull(networkData.sailing_end_time))
                form.put("sailing_end_time", networkData.sailing_end_time);

            if (!TextUtil.isNull(networkData.price))
                form.put("price", networkData.price);

            if (!TextUtil.isNull(networkData.fixed_number))
                form.put("fixed_number", networkData.fixed_number);

            if (!TextUtil.isNull(networkData.state))
                form.put("state", networkData.state);

            if (!TextUtil.isNull(networkData.memo))
                form.put("memo", networkData.memo);

            if (!TextUtil.isNull(networkData.operation_date))
                form.put("operation_date", networkData.operation_date);

            if (!TextUtil.isNull(networkData.date))
                form.put("date", networkData.date);

            if (!TextUtil.isNull(networkData.sido))
                form.put("sido", networkData.sido);
        }

        api(api_type, RetrofitClient.getApiService().product_master(form));
    }

    /**
     * The largest optional-field builder. A field is put only when TextUtil.isNull says it is
     * non-empty, so one NetworkData can drive many func_types by filling only the fields each
     * needs. A null networkData sends just the common fields.
     */
    public void boarding_master(int api_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();

        if (networkData != null) {

            if (!TextUtil.isNull(networkData.func_type))
                form.put("func_type", networkData.func_type);

            if (!TextUtil.isNull(networkData.boarding_date))
                form.put("boarding_date", networkData.boarding_date);

            if (!TextUtil.isNull(networkData.operation_id))
                form.put("operation_id", networkData.operation_id);

            if (!TextUtil.isNull(networkData.boarding_type))
                form.put("boarding_type", networkData.boarding_type);

            if (!TextUtil.isNull(networkData.boarding_yn))
                form.put("boarding_yn", networkData.boarding_yn);

            if (!TextUtil.isNull(networkData.sailor_info_yn))
                form.put("sailor_info_yn", networkData.sailor_info_yn);

            if (!TextUtil.isNull(networkData.boarding_id))
                form.put("boarding_id", networkData.boarding_id);

            if (!TextUtil.isNull(networkData.order_by))
                form.put("order_by", networkData.order_by);

            if (!TextUtil.isNull(networkData.pay_result))
                form.put("pay_result", networkData.pay_result);

            if (!TextUtil.isNull(networkData.order_by))
                form.put("order_by", networkData.order_by);

            if (!TextUtil.isNull(networkData.ship_officer_number))
                form.put("ship_officer_number", networkData.ship_officer_number);

            if (!TextUtil.isNull(networkData.name))
                form.put("name", networkData.name);

            if (!TextUtil.isNull(networkData.birthday))
                form.put("birthday", networkData.birthday);

            if (!TextUtil.isNull(networkData.gender))
                form.put("gender", networkData.gender);

            if (!TextUtil.isNull(networkData.mobile))
                form.put("mobile", networkData.mobile);

            if (!TextUtil.isNull(networkData.emergency_mobile))
                form.put("emergency_mobile", networkData.emergency_mobile);

            if (!TextUtil.isNull(networkData.address))
                form.put("address", networkData.address);

            if (!TextUtil.isNull(networkData.address_detail))
                form.put("address_detail", networkData.address_detail);

            if (!TextUtil.isNull(networkData.postcode))
                form.put("postcode", networkData.postcode);

            if (!TextUtil.isNull(networkData.resident_registration_number))
                form.put("resident_registration_number", networkData.resident_registration_number);

            if (!TextUtil.isNull(networkData.sailor_id))
                form.put("sailor_id", networkData.sailor_id);

            if (!TextUtil.isNull(networkData.fingerprint))
                form.put("fingerprint", networkData.fingerprint);

            if (!TextUtil.isNull(networkData.all_info_yn))
                form.put("all_info_yn", networkData.all_info_yn);

            if (!TextUtil.isNull(networkData.harbor_type))
                form.put("harbor_type", networkData.harbor_type);

            // The value of fingerNum is sent under the key finger_type_num, so the form key and
            // the data field name differ here.
            if (!TextUtil.isNull(networkData.fingerNum))
                form.put("finger_type_num", networkData.fingerNum);

            if (!TextUtil.isNull(networkData.harbor_id))
                form.put("harbor_id", networkData.harbor_id);

            if (!TextUtil.isNull(networkData.status))
                form.put("status", networkData.status);

            if (!TextUtil.isNull(networkData.date))
                form.put("date", networkData.date);

            if (!TextUtil.isNull(networkData.reference_id))
                form.put("reference_id", networkData.reference_id);

            if (!TextUtil.isNull(networkData.certification_type))
                form.put("certification_type", networkData.certification_type);

            if (!TextUtil.isNull(networkData.issue_date))
                form.put("issue_date", networkData.issue_date);

            if (!TextUtil.isNull(networkData.drive_number))
                form.put("drive_number", networkData.drive_number);

            if (!TextUtil.isNull(networkData.police_mobile))
                form.put("police_mobile", networkData.police_mobile);

            if (!TextUtil.isNull(networkData.ci))
                form.put("ci", networkData.ci);

            if (!TextUtil.isNull(networkData.di))
                form.put("di", networkData.di);

            if (!TextUtil.isNull(networkData.phone_company))
                form.put("phone_company", networkData.phone_company);

            if (!TextUtil.isNull(networkData.time_type))
                form.put("time_type", networkData.time_type);

            if (!TextUtil.isNull(networkData.time_value))
                form.put("time_value", networkData.time_value);

            // Sent as a plain string field in the url-encoded form, not as a multipart file, so
            // any image data must already be text.
            if (!TextUtil.isNull(networkData.face_image))
                form.put("face_image", networkData.face_image);

            if (!TextUtil.isNull(networkData.stay_type))
                form.put("stay_type", networkData.stay_type);

            if (!TextUtil.isNull(networkData.stay_point))
                form.put("stay_point", networkData.stay_point);

            // Passed as one string; its format is set by whoever fills boarding_ids.
            if (!TextUtil.isNull(networkData.boarding_ids))
                form.put("boarding_ids", networkData.boarding_ids);

            if (!TextUtil.isNull(networkData.ship_id))
                form.put("ship_id", networkData.ship_id);

            if (!TextUtil.isNull(networkData.company_id))
                form.put("company_id", networkData.company_id);

            if (!TextUtil.isNull(networkData.transfer_operation_id))
                form.put("transfer_operation_id", networkData.transfer_operation_id);

            if (!TextUtil.isNull(networkData.transfer_ship_id))
                form.put("transfer_ship_id", networkData.transfer_ship_id);

            if (!TextUtil.isNull(networkData.plan_id))
                form.put("plan_id", networkData.plan_id);

            if (!TextUtil.isNull(networkData.fishing_type))
                form.put("fishing_type", networkData.fishing_type);

            if (!TextUtil.isNull(networkData.memo))
                form.put("memo", networkData.memo);

            if (!TextUtil.isNull(networkData.trip_fee))
                form.put("trip_fee", networkData.trip_fee);

            if (!TextUtil.isNull(networkData.pay_type))
                form.put("pay_type", networkData.pay_type);
        }

        // The caller supplies the code, so each func_type used on this endpoint can be reported
        // under its own number.
        api(api_type, RetrofitClient.getApiService().boarding_master(form));
    }

    /**
     * A null networkData sends only the common fields; the date range is added only when each end
     * is non-empty.
     */
    public void account_manage(int api_type, NetworkData networkData) {
        HashMap<String, String> form = getCommonForm();

        if (networkData != null) {


            if (!TextUtil.isNull(networkData.func_type))
                form.put("func_type", networkData.func_type);

            if (!TextUtil.isNull(networkData.start_date))
                form.put("start_date", networkData.start_date);

            if (!TextUtil.isNull(networkData.end_date))
                form.put("end_date", networkData.end_date);
        }

        api(api_type, RetrofitClient.getApiService().account_manage(form));
    }

    /**
     * networkData must be non-null since its fields are read without a check; every field is
     * optional. Reports under code 31 whatever func_type holds.
     */
    public void reservation(NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();

        if (!TextUtil.isNull(networkData.func_type))
            form.put("func_type", networkData.func_type);

        if (!TextUtil.isNull(networkData.reservation_id))
            form.put("reservation_id", networkData.reservation_id);

        if (!TextUtil.isNull(networkData.operation_id))
            form.put("operation_id", networkData.operation_id);

        if (!TextUtil.isNull(networkData.product_id))
            form.put("product_id", networkData.product_id);

        if (!TextUtil.isNull(networkData.person_count))
            form.put("person_count", networkData.person_count);

        if (!TextUtil.isNull(networkData.reservation_name))
            form.put("reservation_name", networkData.reservation_name);

        if (!TextUtil.isNull(networkData.reservation_mobile))
            form.put("reservation_mobile", networkData.reservation_mobile);

        if (!TextUtil.isNull(networkData.user_coupon_id))
            form.put("user_coupon_id", networkData.user_coupon_id);

        if (!TextUtil.isNull(networkData.etc_memo))
            form.put("etc_memo", networkData.etc_memo);

        if (!TextUtil.isNull(networkData.bank_owner_name))
            form.put("bank_owner_name", networkData.bank_owner_name);

        if (!TextUtil.isNull(networkData.pay_type))
            form.put("pay_type", networkData.pay_type);

        if (!TextUtil.isNull(networkData.reason))
            form.put("reason", networkData.reason);

        api(31, RetrofitClient.getApiService().reservation(form));
    }

    /**
     * Text-only profile call: only func_type is added to the common fields, through the plain-map
     * overload of the profile endpoint. Reports under code 4.
     */
    public void profile(String func_type, NetworkData profileData) {
        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        api(4, RetrofitClient.getApiService().profile(form));
    }

    /**
     * func_type is always sent; target and notice_id are added only when non-empty. Reports under
     * code 24.
     */
    public void notice(String func_type, String target, String notice_id) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (!TextUtil.isNull(target))
            form.put("target", target);

        if (!TextUtil.isNull(notice_id))
            form.put("notice_id", notice_id);

        api(24, RetrofitClient.getApiService().notice(form));
    }

    /**
     * Same shape as notice but for event_id; reports under code 25.
     */
    public void event(String func_type, String target, String event_id) {
        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (!TextUtil.isNull(target))
            form.put("target", target);

        if (!TextUtil.isNull(event_id))
            form.put("event_id", event_id);

        api(25, RetrofitClient.getApiService().event(form));
    }

    /**
     * Multipart board post with numbered media, built the same way as ship. boardData must be
     * non-null to go on; a null value returns before api, so no callback fires. func_type must be
     * non-null as well, because it is compared and wrapped directly.
     */
    public void board(NetworkData boardData, ArrayList<NetworkData> boardArrayList) {

        if(boardData == null)
            return;

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();

        // Defaults to 2; "review_update" gives 32 and "update" gives 33. For example, editing a
        // post with func_type "update" is reported under 33.
        int api_type = 2;

        if(boardData.func_type.equals("review_update")) {
            api_type = 32;
        }

        if(boardData.func_type.equals("update")) {
            api_type = 33;
        }

        // Put without an emptiness check, unlike every other board field.
        form.put("func_type", RequestBody.create(MediaType.parse("text/plain"), boardData.func_type));

        if (!TextUtil.isNull(boardData.board_id))
            form.put("board_id", RequestBody.create(MediaType.parse("text/plain"), boardData.board_id));

        if (!TextUtil.isNull(boardData.board_type))
            form.put("board_type", RequestBody.create(MediaType.parse("text/plain"), boardData.board_type));

        if (!TextUtil.isNull(boardData.content))
            form.put("content", RequestBody.create(MediaType.parse("text/plain"), boardData.content));

        if (!TextUtil.isNull(boardData.fishing_type))
            form.put("fishing_type", RequestBody.create(MediaType.parse("text/plain"), boardData.fishing_type));

        if (!TextUtil.isNull(boardData.service_use_yn))
            form.put("service_use_yn", RequestBody.create(MediaType.parse("text/plain"), boardData.service_use_yn));

        if (!TextUtil.isNull(boardData.fishing_date))
            form.put("fishing_date", RequestBody.create(MediaType.parse("text/plain"), boardData.fishing_date));

        if (!TextUtil.isNull(boardData.address))
            form.put("address", RequestBody.create(MediaType.parse("text/plain"), boardData.address));

        if (!TextUtil.isNull(boardData.address_detail))
            form.put("address_detail", RequestBody.create(MediaType.parse("text/plain"), boardData.address_detail));

        if (!TextUtil.isNull(boardData.sido))
            form.put("sido", RequestBody.create(MediaType.parse("text/plain"), boardData.sido));

        if (!TextUtil.isNull(boardData.gugun))
            form.put("gugun", RequestBody.create(MediaType.parse("text/plain"), boardData.gugun));

        if (!TextUtil.isNull(boardData.latitude))
            form.put("latitude", RequestBody.create(MediaType.parse("text/plain"), boardData.latitude));

        if (!TextUtil.isNull(boardData.longitude))
            form.put("longitude", RequestBody.create(MediaType.parse("text/plain"), boardData.longitude));

        if (!TextUtil.isNull(boardData.fish_species))
            form.put("fish_species", RequestBody.create(MediaType.parse("text/plain"), boardData.fish_species));

        if (!TextUtil.isNull(boardData.bait))
            form.put("bait", RequestBody.create(MediaType.parse("text/plain"), boardData.bait));

        if (!TextUtil.isNull(boardData.fishing_technique))
            form.put("fishing_technique", RequestBody.create(MediaType.parse("text/plain"), boardData.fishing_technique));

        if (!TextUtil.isNull(boardData.tide))
            form.put("tide", RequestBody.create(MediaType.parse("text/plain"), boardData.tide));

        if (!TextUtil.isNull(boardData.ranking_challenge_yn))
            form.put("ranking_challenge_yn", RequestBody.create(MediaType.parse("text/plain"), boardData.ranking_challenge_yn));

        if (!TextUtil.isNull(boardData.reservation_id))
            form.put("reservation_id", RequestBody.create(MediaType.parse("text/plain"), boardData.reservation_id));

        if (!TextUtil.isNull(boardData.ship_id))
            form.put("ship_id", RequestBody.create(MediaType.parse("text/plain"), boardData.ship_id));

        if (!TextUtil.isNull(boardData.score))
            form.put("score", RequestBody.create(MediaType.parse("text/plain"), boardData.score));

        if (!TextUtil.isNull(boardData.re_use_value))
            form.put("re_use_value", RequestBody.create(MediaType.parse("text/plain"), boardData.re_use_value));

        if (!TextUtil.isNull(boardData.hidden_yn))
            form.put("hidden_yn", RequestBody.create(MediaType.parse("text/plain"), boardData.hidden_yn));

        // Lets an update remove earlier images in the same request that uploads new ones.
        if (!TextUtil.isNull(boardData.delete_image_ids))
            form.put("delete_image_ids", RequestBody.create(MediaType.parse("text/plain"), boardData.delete_image_ids));

        if (!TextUtil.isNull(boardData.main_yn_attach_file_id))
            form.put("main_yn_attach_file_id", RequestBody.create(MediaType.parse("text/plain"), boardData.main_yn_attach_file_id));


        // Hand-built common parts, including the token only when logged in.
        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));

        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));

        //파일이 있다면 파일을 리스트에 담아서 넣는다
        ArrayList<MultipartBody.Part> imagePartList = new ArrayList<>();

        // Index n groups attach_filen, the optional attach_vodep_filen and attach_file_main_ynn,
        // as in ship. Here the flag is put after the file parts, which makes no difference because
        // the parts map and the list are separate.
        if (boardArrayList != null && boardArrayList.size() > 0) {

            int object_index = 1;

            for (NetworkData networkDataNode : boardArrayList) {

                RequestBody requestFile1 = null;
                String fileKey1 = "attach_file" + object_index;
                String fileName = "";

                RequestBody requestFile2 = null;
                String fileKey2 = "attach_vodep_file" + object_index;
                String videoName = "";

                String mainYn = "attach_file_main_yn" + object_index;

                //thumFile 이 null 이면 일반 파일로 전송
                if(networkDataNode.thumFile != null) {
                    // A present thumbnail means node.file is a video: the thumbnail is sent as the
                    // image and the video under attach_vodep_file. node.file must be non-null in
                    // both branches.
                    fileName = networkDataNode.thumFile.getName();
                    videoName = networkDataNode.file.getName();
                    requestFile1 = RequestBody.create(MediaType.parse("image/png"), networkDataNode.thumFile);
                    requestFile2 = RequestBody.create(MediaType.parse("video/mp4"), networkDataNode.file);
                }
                else {
                    fileName = networkDataNode.file.getName();
                    requestFile1 = RequestBody.create(MediaType.parse("image/png"), networkDataNode.file);
                }

                MultipartBody.Part body1 = MultipartBody.Part.createFormData(fileKey1, fileName, requestFile1);
                imagePartList.add(body1);

                if (requestFile2 != null) {
                    MultipartBody.Part body2 = MultipartBody.Part.createFormData(fileKey2, videoName, requestFile2);
                    imagePartList.add(body2);
                }

                // Starts as N and turns Y only for a selected node, so every index carries an
                // explicit flag.
                String mainYnValue = "N";

                if(networkDataNode.isSelect)
                    mainYnValue = "Y";

                form.put(mainYn, RequestBody.create(MediaType.parse("text/plain"), mainYnValue));
                object_index += 1;
            }
        }

        // Sends the text parts map and the media list together under the code chosen above.
        api(api_type, RetrofitClient.getApiService().board(form, imagePartList));
    }

    /**
     * Text-only board request. The code defaults to 2, "delete" gives 211 and "delete_request"
     * gives 212. func_type must be non-null for the equals checks.
     */
    public void board(String func_type, String board_type, String board_id) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (!TextUtil.isNull(board_type))
            form.put("board_type", board_type);

        if (!TextUtil.isNull(board_id))
            form.put("board_id", board_id);

        int apiType = 2;
        if(func_type.equals("delete")) {
            apiType = 211;
        }

        if(func_type.equals("delete_request")) {
            apiType = 212;
        }

        api(apiType, RetrofitClient.getApiService().board(form));
    }

    /**
     * networkData must be non-null; func_type is put without a check while the other fields are
     * optional. The caller supplies the code.
     */
    public void reply(int apiType, NetworkData networkData) {
        HashMap<String, String> form = getCommonForm();
        form.put("func_type", networkData.func_type);

        if (!TextUtil.isNull(networkData.board_id))
            form.put("board_id", networkData.board_id);

        if (!TextUtil.isNull(networkData.content))
            form.put("content", networkData.content);

        if (!TextUtil.isNull(networkData.mention_user_id))
            form.put("mention_user_id", networkData.mention_user_id);

        if(!TextUtil.isNull(networkData.reply_id))
            form.put("reply_id",networkData.reply_id);

        api(apiType, RetrofitClient.getApiService().reply(form));
    }

    /**
     * Sends only the common fields and reports under code 6.
     */
    public void main() {
        HashMap<String, String> form = getCommonForm();

        api(6, RetrofitClient.getApiService().main(form));
    }

    /**
     * Uses the same plain-map profile endpoint as profile(String, NetworkData) but sends type
     * instead of func_type. Reported under code 8, so listeners can tell it from the code-4
     * profile call.
     */
    public void withdrawal(String type) {

        HashMap<String, String> form = getCommonForm();
        form.put("type", type);

        api(8, RetrofitClient.getApiService().profile(form));
    }

    /**
     * All four values are put without emptiness checks, unlike most builders here. Reports under
     * code 26.
     */
    public void report(String func_type, String reason, String report_type, String refer_id) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);
        form.put("reason", reason);
        form.put("report_type", report_type);
        form.put("refer_id", refer_id);

        api(26, RetrofitClient.getApiService().report(form));
    }

    /**
     * Sends only the common fields and reports under code 58.
     */
    public void calendar() {

        HashMap<String, String> form = getCommonForm();

        api(58, RetrofitClient.getApiService().calendar(form));
    }

    /**
     * networkData must be non-null; ship_id and board_id are each optional, and action_type is
     * always sent. Reports under code 28.
     */
    public void act(String action_type, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();
        form.put("action_type", action_type);

        if (!TextUtil.isNull(networkData.ship_id))
            form.put("ship_id", networkData.ship_id);

        if (!TextUtil.isNull(networkData.board_id))
            form.put("board_id", networkData.board_id);

        api(28, RetrofitClient.getApiService().act(form));
    }

    /**
     * func_type is always sent, and coupon_ids is added only when non-empty as one string. The
     * caller picks the code.
     */
    public void coupon(int api_type, String func_type, String coupon_ids) {
        HashMap<String, String> form = getCommonForm();

        form.put("func_type", func_type);

        if (!TextUtil.isNull(coupon_ids)) {
            form.put("coupon_ids", coupon_ids);
        }


        api(api_type, RetrofitClient.getApiService().coupon(form));
    }

    /**
     * join_type, type and sns_id are always put from the arguments. The caller picks the code.
     */
    public void snsCheck(int api_type, String join_type, String type, String sns_id, NetworkData networkData) {

        HashMap<String, String> form = getCommonForm();

        form.put("join_type", join_type);
        form.put("type", type);
        form.put("sns_id", sns_id);


        api(api_type, RetrofitClient.getApiService().sns(form));
    }

    /**
     * func_type is always sent; name, comment and inquiry_id are each optional. Reports under code
     * 9.
     */
    public void inquiry(String func_type, String name, String comment, String inquiry_id) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);

        if (!TextUtil.isNull(name))
            form.put("name", name);

        if (!TextUtil.isNull(comment))
            form.put("comment", comment);

        if (!TextUtil.isNull(inquiry_id))
            form.put("inquiry_id", inquiry_id);

        api(9, RetrofitClient.getApiService().inquiry(form));
    }

    /**
     * tmp_token is always sent, while password is added only when non-empty. Reports under code
     * 13.
     */
    public void find(String func_type, String tmp_token, String password) {

        HashMap<String, String> form = getCommonForm();
        form.put("func_type", func_type);
        form.put("tmp_token", tmp_token);

        if (!TextUtil.isNull(password))
            form.put("password", password);

        api(13, RetrofitClient.getApiService().find(form));
    }

    /**
     * A generic key/value pair is sent to one endpoint, so several uniqueness checks can share
     * this method and be told apart by the caller's code.
     */
    public void duplicate(int api_type, String key, String value) {

        HashMap<String, String> form = getCommonForm();
        form.put("key", key);
        form.put("value", value);

        api(api_type, RetrofitClient.getApiService().duplicate(form));
    }

    /**
     * Multipart company update with an optional main image. A null networkData still sends the
     * common parts and is reported under the default code 77.
     */
    public void company_master(NetworkData networkData, File companyMainImage) {

        //해쉬맵을 통해 데이터를 넣는다. (파일을 제외한 키, 밸류 값)
        HashMap<String, RequestBody> form = new HashMap<>();
        if (networkData != null && !TextUtil.isNull(networkData.func_type))
            form.put("func_type", RequestBody.create(MediaType.parse("text/plain"), networkData.func_type));

        form.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        form.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(
                context)));
        form.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        form.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        form.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), Build.VERSION.SDK_INT + ""));
        form.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        form.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        form.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        if (FishingManager.isLogin())
            form.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));

        // Each flag goes out only when non-empty, so a request can change one flag without sending
        // the other.
        if (networkData != null && !TextUtil.isNull(networkData.boarding_mobile_auth_yn))
            form.put("boarding_mobile_auth_yn", RequestBody.create(MediaType.parse("text/plain"), networkData.boarding_mobile_auth_yn));

        if (networkData != null && !TextUtil.isNull(networkData.boarding_identification_auth_yn))
            form.put("boarding_identification_auth_yn", RequestBody.create(MediaType.parse("text/plain"), networkData.boarding_identification_auth_yn));

        //파일이 있다면 파일을 넣는다(현재 파일은 하나만 선언해서 넣음. 여러개 사용하게 되면 리스트에 담아서 보내야함)
        MultipartBody.Part body = null;

        // Sent under company_main_image as image/png, the same part name that join uses.
        if (companyMainImage != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), companyMainImage);
            body = MultipartBody.Part.createFormData("company_main_image", companyMainImage.getName(), requestFile);
        }

        // 77 by default, 78 for "make_deep_link", 79 for "company_master_boarding_write_update".
        // When networkData is non-null its func_type must be non-null too, because equals is
        // called on it.
        int api_type = 77;
        if(networkData != null && networkData.func_type.equals("make_deep_link")) {
            api_type = 78;
        }

        if(networkData != null && networkData.func_type.equals("company_master_boarding_write_update")) {
            api_type = 79;
        }

        api(api_type, RetrofitClient.getApiService().company_master(form, body));
    }

    /**
     * Returns a fresh map on every call, so callers may add keys without affecting one another. It
     * is the text-form counterpart of the parts hand-built in the multipart methods.
     */
    public HashMap<String, String> getCommonForm() {
        HashMap<String, String> form = new HashMap<>();

        form.put("os", "a");
        form.put("device_id", InfoOfDeviceUtil.getDeviceId(context));
        form.put("device_model", InfoOfDeviceUtil.getDeviceModel());
        // The push token is added only when non-empty, so a device with no stored token sends no
        // device_push_token key at all.
        if (!TextUtil.isNull(PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")))
            form.put("device_push_token", PrefUtil.getInstance().getStringPreference("PUSH_TOKEN"));
        form.put("device_os_version", Build.VERSION.SDK_INT + "");
        form.put("user_current_app_version", InfoOfAppUtil.getVersionName(context));
        // The imei field exists only in this text form; the multipart builders do not send it.
        form.put("imei", InfoOfDeviceUtil.getDeivceIMEI(context));
        form.put("service_type", "SHIP");
        form.put("client_type", "ANDROID");
        // The token key is present only while FishingManager reports a login.
        if (FishingManager.isLogin())
            form.put("token", FishingManager.getAccessToken());

        return form;
    }

    /**
     * onDownloadStart fires at once, before the request is queued. A successful response is then
     * written on an IO thread; a transport error or a non-successful status calls onDownloadFail
     * and writes no file.
     */
    public void downloadFileWithDynamicUrlSync(String fileUrl, NetworkDownloadCallback callback) {

        Call<ResponseBody> call = RetrofitClient.getApiService().downloadFileWithDynamicUrlSync(fileUrl);

        callback.onDownloadStart();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Checks only the HTTP status; an empty body still goes on to the file writer.
                if (response.isSuccessful()) {

                    Debug.showDebug("server contacted and has file");

                    // The write runs in fromCallable on Schedulers.io, so onDownloadProgress,
                    // onDownloadEnd and onDownloadFail are all invoked on that IO thread, not the
                    // main thread. Only the subscriber's logging moves to the main thread.
                    backgroundTask = Observable.fromCallable(() -> {

                        // The file name is whatever follows the last slash. For example,
                        // "files/report.pdf" gives "report.pdf"; with no slash, lastIndexOf
                        // returns -1, the +1 makes it 0, and the whole string is used.
                        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);

                        String path = writeResponseBodyToDisk(response.body(), callback, fileName);

                        // Success means the writer returned a non-empty path; a null path, meaning
                        // an IOException, is reported as a failure.
                        if (!TextUtil.isNull(path))
                            callback.onDownloadEnd(path);
                        else
                            callback.onDownloadFail();

                        // RxJava 3 does not allow fromCallable to return null, so a failed write
                        // is turned into an empty string here instead of becoming an error.
                        return path != null ? path : "";
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                                // Disposes the finished subscription that was stored in
                                // backgroundTask.
                                backgroundTask.dispose();
                                Debug.showDebug(">>>>>>>>>>>>>>> result >>>>>>>>>>>>>" + result);
                            });
                } else {
                    // A non-successful status is reported the same way as a transport failure,
                    // with no detail passed to the listener.
                    Debug.showDebug("server contact failed");
                    callback.onDownloadFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion errors end here; only the log keeps the cause.
                Debug.showDebug("error >> " + t.toString());
                callback.onDownloadFail();
            }
        });
    }

    /**
     * Writes the body to the app's files directory under fileName, replacing any file of that
     * name, and returns the absolute path, or null on any IOException. Progress goes to callback
     * after each chunk.
     */
    private String writeResponseBodyToDisk(ResponseBody body, NetworkDownloadCallback callback, String fileName) {
        try {
            // The target path joins getFilesDir and fileName, so a fileName that contains a
            // separator would point into a subdirectory.
            File futureStudioIconFile = new File(context.getFilesDir() + File.separator + fileName);

            Debug.showDebug(">>>" + futureStudioIconFile);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in chunks of at most 4096 bytes, so progress is reported about once per
                // chunk.
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 when the length is unknown, so listeners must allow a total
                // that is not positive.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                // The first argument is the total size and the second the bytes written so far.
                // This first call, with 0, lets a listener set up before any data arrives.
                callback.onDownloadProgress(fileSize, 0);

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    // read returns -1 only at end of stream; a short read is still written, using
                    // the count it returned.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    // Running total. For example, a 10000-byte body read in full chunks reports
                    // 4096, 8192 and then 10000 against the same total.
                    fileSizeDownloaded += read;

                    callback.onDownloadProgress(fileSize, fileSizeDownloaded);

                    Debug.showDebug("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // Reached only after every byte has been written and flushed.
                return futureStudioIconFile.getAbsolutePath();
            } catch (IOException e) {
                // Read or write errors in the copy loop become a null path, which the caller
                // reports as onDownloadFail.
                return null;
            } finally {
                // Both streams are closed whether the copy succeeded or not. If a close throws,
                // Java lets that exception replace the pending return, and the outer catch then
                // turns it into null.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Also catches IOException from the finally block's close calls.
            return null;
        }
    }

    /**
     * Every request method passes through here. onNetworkStart fires right away with the given
     * code, and on completion exactly one of onNetworkEnd or onNetworkFail fires with the same
     * code, as long as a callback was given.
     */
    public void api(int code, Call<NetworkJson> call) {

        if (callback != null)
            callback.onNetworkStart(code);

        call.enqueue(new Callback<NetworkJson>() {
            @Override
            public void onResponse(Call<NetworkJson> call, Response<NetworkJson> response) {
                // Retrofit yields a null body for non-successful HTTP statuses and for empty
                // responses. Those cases fall through to the empty NetworkJson below, so the
                // server's error body is not passed on.
                if (callback != null && response.body() != null) {

                    // A parsed body is split on its result flag: true goes to onNetworkEnd, false
                    // to onNetworkFail with the server's own body so listeners can read its
                    // fields.
                    if (response.body().result)
                        callback.onNetworkEnd(code, response.body());
                     else
                        callback.onNetworkFail(code, response.body());
                } else if (callback != null) {
                    // A new empty NetworkJson stands for "no usable body", so listeners get a
                    // non-null object in every failure case.
                    callback.onNetworkFail(code, new NetworkJson());
                }
            }

            @Override
            public void onFailure(Call<NetworkJson> call, Throwable t) {
                // Transport or parse errors are reported in the same form as a null body; the
                // Throwable itself is not passed on.
                if (callback != null)
                    callback.onNetworkFail(code, new NetworkJson());
            }
        });
    }

    /**
     * requestId is the code api was given. For example, ship("delete", data) reports 271 to both
     * onNetworkStart and the result method, which is how one listener tells concurrent calls
     * apart.
     */
    public interface NetworkCallback {
        /**
         * Called synchronously inside api before the request is queued.
         */
        void onNetworkStart(int requestId);

        /**
         * Called only when the response parsed and its result flag was true.
         */
        void onNetworkEnd(int requestId, NetworkJson networkJson);

        /**
         * Called for a server-side false result (with the server's body), a missing body, or a
         * transport error (both with an empty NetworkJson).
         */
        void onNetworkFail(int requestId, NetworkJson networkJson);
    }

    /**
     * Callbacks for the file-download path. All but onDownloadStart, and the failure reports that
     * come from the IO write, run on the RxJava IO thread.
     */
    public interface NetworkDownloadCallback {
        void onDownloadStart();

        /**
         * writeResponseBodyToDisk passes the body's content length first and the cumulative bytes
         * written second, starting with a call at 0.
         */
        void onDownloadProgress(long totalRead, long currentRead);

        /**
         * Receives the absolute path inside the app's files directory.
         */
        void onDownloadEnd(String filePath);

        /**
         * Called for a non-successful status, a transport error, or a write that produced no path.
         */
        void onDownloadFail();
    }
}
