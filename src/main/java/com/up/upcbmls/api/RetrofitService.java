/*
 * Declares the client side of an HTTP API as a Retrofit interface, covering login and
 * registration, order tracking and approval, shop and office listings, brands, payments,
 * contracts, messages and favourites. Every method is a POST to a path relative to the Retrofit
 * base URL and returns an RxJava Observable; most deliver the response body as a String, while a
 * few are decoded into the imported entity types. Arguments become form fields through
 * @FormUrlEncoded and @Field; the few methods without them post no form fields at all. Many paths
 * are shared by several methods that send different sets of keys, so the key set a caller picks
 * decides what the server receives. A null String argument is left out of the form, while an int
 * argument is always sent as decimal text.
 */
package com.up.upcbmls.api;

import com.up.upcbmls.entity.BusinessManagerDetailsEntity;
import com.up.upcbmls.entity.BusinessOrderListEntity;
import com.up.upcbmls.entity.GuestSourceInfoListEntity;
import com.up.upcbmls.entity.ManageSparePartEntity;
import com.up.upcbmls.entity.MapSeekHouseEntity;
import com.up.upcbmls.entity.MyBusinesEntity;
import com.up.upcbmls.entity.MyEntity;
import com.up.upcbmls.entity.OrderStatusCountEntity;
import com.up.upcbmls.entity.StopTransactionEntity;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit.create builds a proxy for this interface, so the annotations alone define each request.
 * The returned Observable is cold: calling a method sends nothing, and every subscription performs
 * its own HTTP call, so subscribing twice posts the same form twice.
 */
public interface RetrofitService {

    //验证码登录
    @FormUrlEncoded
    @POST("loginCode")
    Observable<String> loginVaildCode(@Field("account") String account,@Field("validCode") String validCode, @Field("cityId") String cityId);

    //密码登录
    @FormUrlEncoded
    @POST("login")
    Observable<String> loginPassword(@Field("account") String account, @Field("password") String password);

    //自动登录
    @FormUrlEncoded
    @POST("autoLogin")
    Observable<String> autoLogin(@Field("account") String account,@Field("validCode") String validCode, @Field("cityId") String cityId,@Field("token") String token,@Field("channel") String channel);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<String> register(@Field("account") String account, @Field("validCode") String validCode, @Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("password") String password, @Field("channel") String channel);

    //微信登录
    @FormUrlEncoded
    @POST("member/weChatLogin")
    Observable<String> weChatLogin(@Field("openId") String openId, @Field("password") String password, @Field("account") String account, @Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("channel") String channel);

    //验证码
    @FormUrlEncoded
    @POST("sendsms")
    Observable<String> sendsms(@Field("phoneNumber") String phoneNumber, @Field("type") String type);

    //获取经纪人信息
    @POST("myCreate/auth/getUser")
    Observable<String> getUserInfo();

    //判断是否是中介
    @POST("myCreate/auth/getUserInfo")
    Observable<String> judgeUserType();

    /**
     * Pages through member/auth/getMyOrders filtered by status; pageSize and pageNum are primitive
     * ints, so both keys are always present. Because a null String field is dropped,
     * getOrder(null, 10, 1) produces exactly the same request as getOrderAll(10, 1).
     */
    @FormUrlEncoded
    @POST("member/auth/getMyOrders")
    Observable<String> getOrder(@Field("status")String status, @Field("pageSize")int pageSize,@Field("pageNum") int pageNum);

    /**
     * Same endpoint as getOrder without the status key, so the request carries only the two page
     * numbers, for example pageSize=20&pageNum=1.
     */
    @FormUrlEncoded
    @POST("member/auth/getMyOrders")
    Observable<String> getOrderAll( @Field("pageSize")int pageSize,@Field("pageNum") int pageNum);

    //个人信息设置
    @FormUrlEncoded
    @POST("myCreate/auth/updateUserName")
    Observable<String> getUserName(@Field("userName")String userName);

    //获取会员信息
    @POST("member/auth/memberInfo")
    Observable<String> getMemberInfo();

    //获取开通城市
    @POST("show/getOpenedCitiesList")
    Observable<String> getOpenedCityList();

    //认证
    @FormUrlEncoded
    @POST("auth/identity")
    Observable<String> identity(@Field("userType") String userType, @Field("corporateCity") String corporateCity, @Field("corporateName") String corporateName, @Field("corporateImg") String corporateImg, @Field("paramPhone") String paramPhone, @Field("corporateNames") String corporateNames, @Field("accountName") String accountName,@Field("cityId") String cityId);



    /**
     * Posts customerName to customer/auth/list and decodes the reply into
     * CustomerPreparationEntity. getUserList and getUserList2 further down use the same path and
     * result type but send no form fields.
     */
    @FormUrlEncoded
    @POST("customer/auth/list")
    Observable<CustomerPreparationEntity> getSearchUserList(@Field("customerName") String customerName);

    //客源录入
    @FormUrlEncoded
    @POST("customer/auth/add")
    Observable<String> addUser(@Field("customerName") String customerName, @Field("mobile") String mobile, @Field("sex") int sex);

    /**
     * The path is spelled show/addCutomer and must stay exactly that way to match the endpoint.
     * All five arguments are Strings, so any left null is simply absent from the form rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("show/addCutomer")
    Observable<String> addCutomer(@Field("account") String account,
                                  @Field("type") String type,
                                  @Field("cityId") String cityId,
                                  @Field("provinceId") String provinceId,
                                  @Field("source") String source);

    /**
     * Posts to order/exchangeOrder. saveTrackLogDf sends nearly the same keys to
     * order/submitOrder, with agentId where this method sends orderNo, so the two are not
     * interchangeable even though their parameter lists look alike.
     */
    @FormUrlEncoded
    @POST("order/exchangeOrder")
    Observable<String> saveTrackLog(@Field("projectId") String projectId,
                                    @Field("projectType") String projectType,
                                    @Field("orderStatus") String orderStatus,
                                    @Field("description") String description,
                                    @Field("picPath") String picPath,
                                    @Field("price") String price,
                                    @Field("monthlyRent") String monthlyRent,
                                    @Field("endCause") String endCause,
                                    @Field("orderNo") String orderNo,
                                    @Field("cityId") String cityId);


    //订单获取
    @FormUrlEncoded
    @POST("projectManager/auth/orderList")
    Observable<BusinessOrderListEntity> orderList(@Field("projectId") String projectId,
                                                  @Field("orderStatus") String orderStatus,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("pageNum") int pageNum,
                                                  @Field("pt") String pt,
                                                  @Field("cityId") String cityId);

    //订单搜索
    @FormUrlEncoded
    @POST("projectManager/auth/orderList")
    Observable<BusinessOrderListEntity> orderSearchList(@Field("projectId") String projectId,
                                                        @Field("orderStatus") String orderStatus,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("pageNum") int pageNum,
                                                        @Field("customerName") String customerName);

    //订单状态数
    @FormUrlEncoded
    @POST("projectManager/auth/orderStatusCount")
    Observable<OrderStatusCountEntity> orderStatusCount(@Field("projectId") String projectId,
                                                        @Field("pt") String pt,
                                                        @Field("cityId") String cityId);

    //订单详情
    @FormUrlEncoded
    @POST("projectManager/auth/orderDetail")
    Observable<BusinessManagerDetailsEntity> getOrderDetails(@Field("orderNo") String orderNo);

    /**
     * First of several methods that post to projectManager/auth/approve; all of them send orderNo
     * and orderStatus, and they differ only in the extra keys. This variant adds subscribeTime,
     * houseMoneyTotal and customerBusiness, which approveLqy does not send.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> approve(@Field("orderNo") String orderNo,
                               @Field("orderStatus") String orderStatus,
                               @Field("customerName") String customerName,
                               @Field("mobile") String mobile,
                               @Field("identityCard") String identityCard,
                               @Field("roomNo") String roomNo,
                               @Field("price") String price,
                               @Field("subscribeTime") String subscribeTime,
                               @Field("houseMoneyTotal") String houseMoneyTotal,
                               @Field("picPath") String picPath,
                               @Field("description") String description,
                               @Field("customerPosition") String customerPosition,
                               @Field("customerBusiness") String customerBusiness,
                               @Field("brandName") String brandName,
                               @Field("acreage") String acreage);

    /**
     * Same approve endpoint as approve, but sends signTime in place of subscribeTime and leaves
     * out houseMoneyTotal and customerBusiness. Parameter order differs from approve too, so
     * positional arguments cannot be copied between the two calls.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> approveLqy(@Field("orderNo") String orderNo,
                                  @Field("orderStatus") String orderStatus,
                                  @Field("customerName") String customerName,
                                  @Field("mobile") String mobile,
                                  @Field("identityCard") String identityCard,
                                  @Field("roomNo") String roomNo,
                                  @Field("price") String price,
                                  @Field("signTime") String signTime,
                                  @Field("acreage") String acreage,
                                  @Field("picPath") String picPath,
                                  @Field("description") String description,
                                  @Field("brandName") String brandName,
                                  @Field("customerPosition") String customerPosition);

    //录卡确认
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> entryVoucherCommit(@Field("orderNo") String orderNo,
                                          @Field("orderStatus") String orderStatus,
                                          @Field("picPath") String picPath,
                                          @Field("description") String description);

    //租房录卡确认
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> entryVoucherCommitLdf(@Field("customerName") String customerName,
                                          @Field("mobile") String mobile,
                                          @Field("orderNo") String orderNo,
                                          @Field("orderStatus") String orderStatus,
                                          @Field("picPath") String picPath,
                                          @Field("description") String description,
                                          @Field("df_period") String dfPeriod);

    /**
     * Fetches the pictures attached to one order from projectManager/auth/picManage and decodes
     * them into ManageSparePartEntity instead of returning a String.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/picManage")
    Observable<ManageSparePartEntity> getPicManager(@Field("orderNo") String orderNo);

    //停止交易
    @POST("dictionary/list/118")
    Observable<StopTransactionEntity> getStopData();

    /**
     * Another approve call: it sends the entryVoucherCommit key set plus endCause. The orderStatus
     * given here is what separates it from the other approve variants that share the path.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> stopTransactionCommit(@Field("orderNo") String orderNo,
                                             @Field("orderStatus") String orderStatus,
                                             @Field("picPath") String picPath,
                                             @Field("description") String description,
                                             @Field("endCause") String endCause);

    /**
     * Path projectManager/findSignDetail has no auth segment, unlike most projectManager calls
     * here; only orderNo is sent.
     */
    @FormUrlEncoded
    @POST("projectManager/findSignDetail")
    Observable<String> findOrderEntity(@Field("orderNo") String orderNo);

    /**
     * Adds a picture path to a record identified by id, not by orderNo as most order calls here
     * are. picPath travels as one String, so several pictures would have to be joined into it by
     * the caller.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/addPic")
    Observable<String> addPic(@Field("id") String id,
                              @Field("picPath") String picPath);

    /**
     * Posts text and pictures for an order to projectManager/auth/addDescr. appointTimeStr and
     * appointStatus are plain Strings, so any date formatting is the caller's job, and a null
     * leaves the key out of the form.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/addDescr")
    Observable<String> addDescr(@Field("orderNo") String orderNo,
                                @Field("description") String description,
                                @Field("orderTrackId") String orderTrackId,
                                @Field("picPath") String picPath,
                                @Field("customerName") String customerName,
                                @Field("mobile") String mobile,
                                @Field("appointTimeStr") String appointTimeStr,
                                @Field("appointStatus") String appointStatus);


    /**
     * Unlike the other approve variants, orderStatus here is an int and so is always sent, for
     * example 5 becomes orderStatus=5. The extra key is period, whereas entryVoucherCommitLdf
     * sends its period as df_period.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> approveSh(@Field("orderNo") String orderNo,
                                 @Field("orderStatus") int orderStatus,
                                 @Field("period") String period);

    /**
     * Completes an order through under/complete with orderNo alone; no cityId or orderSource is
     * sent, unlike the weChat and aliPay payment calls.
     */
    @FormUrlEncoded
    @POST("under/complete")
    Observable<String> appXxPayOrder(@Field("orderNo") String orderNo);

    //wxAppPay 微信支付
    @FormUrlEncoded
    @POST("weChat/auth/appWeChatPay")
    Observable<String> appWeChatPayOrder(@Field("cityId") String cityId,@Field("orderNo") String orderNo,@Field("orderSource") String orderSource);

    //微信支付（代理商）
    @FormUrlEncoded
    @POST("weChat/auth/appWeChatPay")
    Observable<String> appWeChatPayId(@Field("cityId") String cityId,@Field("id") String id,@Field("orderSource") String orderSource);

    //支付宝支付
    @FormUrlEncoded
    @POST("aliPay/auth/appPay")
    Observable<String> appAliPayOrder(@Field("cityId") String cityId,@Field("orderNo") String orderNo,@Field("orderSource") String orderSource);

    //支付宝支付（代理商）
    @FormUrlEncoded
    @POST("aliPay/auth/appPay")
    Observable<String> appAliPayId(@Field("cityId") String cityId,@Field("id") String id,@Field("orderSource") String orderSource);

    //会员购买dialog
     @FormUrlEncoded
     @POST("member/selectProductList")
     Observable<String> getSelectProductList(@Field("type")String type, @Field("cityId")String cityId);

    /**
     * Despite its name this posts orderNo to dictionary/getBusinessList and decodes the reply into
     * MyEntity.
     */
    @FormUrlEncoded
    @POST("dictionary/getBusinessList")
    Observable<MyEntity> entryVoucherCommitone(@Field("orderNo") String orderNo);

    //微信支付（API）
    @FormUrlEncoded
    @POST("weChat/auth/appWeChatPay")
    Observable<String> getAppWxChatPayByOrderNo(@Field("cityId") String cityId,
                                                @Field("orderNo") String orderNo,
                                                @Field("orderSource") String orderSource);


    /**
     * Builds the same request as appWeChatPayId: same path, same keys and same argument order, so
     * either method can be used for a payment keyed by id.
     */
    @FormUrlEncoded
    @POST("weChat/auth/appWeChatPay")
    Observable<String> getAppWxChatPayById(@Field("cityId") String cityId,
                                           @Field("id") String id,
                                           @Field("orderSource") String orderSource);

    /**
     * Paged list from photo/auth/getPhotoList; the int page values are always present while
     * cityId, type and account drop out when null.
     */
    @FormUrlEncoded
    @POST("photo/auth/getPhotoList")
    Observable<String> getPhotoList(@Field("cityId") String cityId,
                                    @Field("pageSize") int pageSize,
                                    @Field("pageNum") int pageNum,
                                    @Field("type") String type,
                                    @Field("account") String account);

    /**
     * Posts phone and cityId to photo/auth/verifyPhone. The phone key here is phone, whereas other
     * calls in this interface use mobile or phoneNumber.
     */
    @FormUrlEncoded
    @POST("photo/auth/verifyPhone")
    Observable<String> verifyPhone(@Field("phone") String phone,
                                    @Field("cityId") String cityId);


    /**
     * Saves photo data; imgs is sent as one String, and address and location are separate keys, so
     * a caller may send either or both.
     */
    @FormUrlEncoded
    @POST("photo/auth/savePhotoInfo")
    Observable<String> savePhotoInfo(@Field("phone") String phone,
                                     @Field("cityId") String cityId,
                                     @Field("imgs") String imgs,
                                     @Field("address") String address,
                                     @Field("location") String location,
                                     @Field("account") String account);

    //租房首页
    @FormUrlEncoded
    @POST("project/findConcatList")
    Observable<String> findConcatList(@Field("projectId") String projectId,
                                      @Field("projectType") String projectType,
                                      @Field("orderStatus") String orderStatus,
                                      @Field("agentId") String agentId,
                                      @Field("cityId") String cityId);

//租房待跟进
    @FormUrlEncoded
    @POST("project/findConcatBySeeList")
    Observable<String> findConcatBySeeList(@Field("projectId") String projectId,
                                     @Field("projectType") String projectType,
                                     @Field("orderStatus") String orderStatus,
                                     @Field("agentId") String agentId,
                                     @Field("cityId") String cityId,
                                     @Field("rentType") String rentType);

    //获取圈子数据（包括待联系，看房，重点跟进）
    @FormUrlEncoded
    @POST("order/seeProjectPhone")
    Observable<String> phoneCount(@Field("projectId") String projectId,
                                  @Field("projectType") String projectType,
                                  @Field("orderStatus") String orderStatus,
                                  @Field("agentId") String agentId,
                                  @Field("ifCall") String ifCall,
                                  @Field("cityId") String cityId);

    /**
     * Posts to order/processAllCallOnly with both publishTel and customerTel alongside the project
     * identifiers and cityId.
     */
    @FormUrlEncoded
    @POST("order/processAllCallOnly")
    Observable<String> processAllCallOnly(@Field("projectId") String projectId,
                                          @Field("projectType") String projectType,
                                          @Field("publishTel") String publishTel,
                                          @Field("customerTel") String customerTel,
                                          @Field("cityId") String cityId);

    /**
     * Posts to order/submitOrder. Its keys match saveTrackLog except that agentId replaces
     * orderNo, so a call needing an order number must use saveTrackLog instead.
     */
    @FormUrlEncoded
    @POST("order/submitOrder")
    Observable<String> saveTrackLogDf(@Field("projectId") String projectId,
                                      @Field("projectType") String projectType,
                                      @Field("orderStatus") String orderStatus,
                                      @Field("agentId") String agentId,
                                      @Field("description") String description,
                                      @Field("picPath") String picPath,
                                      @Field("price") String price,
                                      @Field("monthlyRent") String monthlyRent,
                                      @Field("endCause") String endCause,
                                      @Field("cityId") String cityId);

    /**
     * The Java parameter potId is sent under the form key pot_id; renaming the parameter changes
     * nothing on the wire, but the annotation value must stay pot_id.
     */
    @FormUrlEncoded
    @POST("project/signDetail")
    Observable<String> signDetail(@Field("pot_id") String potId,
                                     @Field("cityId") String cityId);

    /**
     * Fetches the area and business list for one city from userWorkCity/findAreaBusinessList;
     * cityId is the only key.
     */
    @FormUrlEncoded
    @POST("userWorkCity/findAreaBusinessList")
    Observable<String> findAreaBusinessList(@Field("cityId") String cityId);

    /**
     * Fetches homeShop/getDictionary for a city; getHomeDictionary below takes the same single key
     * but posts to a different path.
     */
    @FormUrlEncoded
    @POST("homeShop/getDictionary")
    Observable<String> getDictionary(@Field("cityId") String cityId);

    /**
     * Same single cityId key as getDictionary, posted to homeShop/getHomeDictionary.
     */
    @FormUrlEncoded
    @POST("homeShop/getHomeDictionary")
    Observable<String> getHomeDictionary(@Field("cityId") String cityId);

    //查询个人城市区域商圈信息
    @FormUrlEncoded
    @POST("userWorkCity/findEntityById")
    Observable<String> findEntityById(@Field("id") String id);

    ///保存个人城市区域商圈信息
    @FormUrlEncoded
    @POST("userWorkCity/saveUserWorkCity")
    Observable<String> saveUserWorkCity(@Field("id") String id,
                                        @Field("cityId") String cityId,
                                        @Field("areaId") String areaId,
                                        @Field("businessId") String businessId,
                                        @Field("wyType") String wyType);

    //商铺点位列表
    @FormUrlEncoded
    @POST("shop/selectShopPage")
    Observable<String> selectShopPage(@Field("cityId") String cityId,
                                      @Field("pageSize") int pageSize,
                                      @Field("pageNum") int pageNum,
                                      @Field("titleAreaId") String titleAreaId,
                                      @Field("titleTypeId") String titleTypeId,
                                      @Field("titleMianjiId") String titleMianjiId,
                                      @Field("titleMonthlyId") String titleMonthlyId,
                                      @Field("titleTransfeeId") String titleTransfeeId,
                                      @Field("titleTotalPriceId") String titleTotalPriceId,
                                      @Field("keyWord") String keyWord,
                                      @Field("rentType") String rentType);

    //商铺点位搜索
    @FormUrlEncoded
    @POST("shop/selectShopPage")
    Observable<String> selectSearchShopPage(@Field("cityId") String cityId,
                                      @Field("pageSize") int pageSize,
                                      @Field("pageNum") int pageNum,
                                      @Field("keyWord") String keyWord,
                                      @Field("rentType") String rentType);

    /**
     * Builds exactly the same request as getBrandList further down: path show/getBrandList with
     * pageSize, pageNum and cityId in the same order.
     */
    @FormUrlEncoded
    @POST("show/getBrandList")
    Observable<String> loadBrandList(@Field("pageSize") int pageSize,
                                     @Field("pageNum") int pageNum,
                                     @Field("cityId") String cityId);

    /**
     * Loads brand search conditions for a city and channel; it follows the same two-key pattern as
     * findShopRentSearch and findOfficeRentSearch.
     */
    @FormUrlEncoded
    @POST("brand/findBrandSearch")
    Observable<String> findBrandSearch(@Field("cityId") String cityId,
                                       @Field("channel") String channel);

    /**
     * Filters published brands by createBy and brandNature; no cityId is sent, so the result is
     * not narrowed by city from this side.
     */
    @FormUrlEncoded
    @POST("brand/findMyPublishBrand")
    Observable<String> findMyPublishBrand(@Field("createBy") String createBy,
                                          @Field("brandNature") String brandNature);

    /**
     * Records a phone contact against a brand, keyed by brandId, userId and phone.
     */
    @FormUrlEncoded
    @POST("brand/savePhoneRecord")
    Observable<String> savePhoneRecord(@Field("brandId") String brandId,
                                       @Field("userId") String userId,
                                       @Field("phone") String phone);

    /**
     * Posts to brand/getBrandList, a different path from show/getBrandList used by loadBrandList
     * and getBrandList, and adds region, type, area, name and nature filters.
     */
    @FormUrlEncoded
    @POST("brand/getBrandList")
    Observable<String> selectBrandPage(@Field("cityId") String cityId,
                                       @Field("pageSize") int pageSize,
                                       @Field("pageNum") int pageNum,
                                       @Field("region") String region,
                                       @Field("brandType") String brandType,
                                       @Field("titleMianjiId") String titleMianjiId,
                                       @Field("brandName") String brandName,
                                       @Field("brandNature") String brandNature);

    /**
     * Creates a brand contact keyed by brandDatabaseId; createContactError sends a similar set
     * keyed by brandContactsId instead.
     */
    @FormUrlEncoded
    @POST("brand/auth/createContact")
    Observable<String> createContact(@Field("brandDatabaseId") String brandDatabaseId,
                                    @Field("provinceId") String provinceId,
                                    @Field("cityId") String cityId,
                                    @Field("mobile") String mobile,
                                    @Field("userName") String userName,
                                    @Field("post") String post,
                                    @Field("brandContactsArea") String brandContactsArea);

    /**
     * Same contact keys as createContact, except that brandContactsId replaces brandDatabaseId and
     * a remark key is added.
     */
    @FormUrlEncoded
    @POST("brand/auth/createContactError")
    Observable<String> createContactError(@Field("brandContactsId") String brandContactsId,
                                     @Field("provinceId") String provinceId,
                                     @Field("cityId") String cityId,
                                     @Field("mobile") String mobile,
                                     @Field("userName") String userName,
                                     @Field("post") String post,
                                     @Field("brandContactsArea") String brandContactsArea,
                                     @Field("remark") String remark);


    //app首页
    @FormUrlEncoded
    @POST("appInfo/showInfoApp")
    Observable<String> showInfo(@Field("cityId") String cityId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, while every other path here resolves relative to it. Page values
     * are Strings here, and the address key is spelled adress.
     */
    @FormUrlEncoded
    @POST("/show/getAticleList")
    Observable<String> getLoadAticleList(@Field("pageNum") String pageNum,
                                         @Field("pageSize") String pageSize,
                                         @Field("cityId") String cityId,
                                         @Field("adress") String adress);

    /**
     * Posts cityId and tType to appInfo/findAppShouYeTuJian.
     */
    @FormUrlEncoded
    @POST("appInfo/findAppShouYeTuJian")
    Observable<String> findAppShouYeTuJian(@Field("cityId") String cityId,
                                           @Field("tType") String tType);

    /**
     * Same four keys as getLoadAticleList, including the adress spelling, but posted to
     * appInfo/findArticleList and without the leading slash, so it resolves under the base URL
     * path.
     */
    @FormUrlEncoded
    @POST("appInfo/findArticleList")
    Observable<String> getAticleList(@Field("pageNum") String pageNum,
                                         @Field("pageSize") String pageSize,
                                         @Field("cityId") String cityId,
                                         @Field("adress") String adress);

    /**
     * Paged message list; takes no cityId, only the two int page values, which are always sent.
     */
    @FormUrlEncoded
    @POST("msg/auth/list")
    Observable<String> findMsgList(@Field("pageSize") int pageSize,
                                 @Field("pageNum") int pageNum);


    /**
     * Filtered page from shop/findShopPage; every filter is a String, so passing null for one
     * removes that key instead of sending an empty value. getSaleProjectData uses the same path.
     */
    @FormUrlEncoded
    @POST("shop/findShopPage")
    Observable<String> getShopList(@Field("cityId") String cityId,
                                   @Field("pageSize") int pageSize,
                                   @Field("pageNum") int pageNum,
                                   @Field("businessCircleId") String businessCircleId,
                                   @Field("businessTypeId") String businessTypeId,
                                   @Field("areaId") String areaId,
                                   @Field("monthlyId") String monthlyId,
                                   @Field("transfeeId") String transfeeId,
                                   @Field("search") String search);

    @POST("memberOrder/auth/info")
    Observable<String> memberOrderAuthInfo();

    /**
     * pageSize and pageNum are Strings here, sent exactly as given, for example "10" and "1"; a
     * null would drop the key, which the int-typed page calls cannot do.
     */
    @FormUrlEncoded
    @POST("shop/getShopList")
    Observable<String> getShopListSearch(@Field("cityId") String cityId,
                                         @Field("pageSize") String pageSize,
                                         @Field("pageNum") String pageNum,
                                         @Field("search") String search);

    //商铺详情


    @FormUrlEncoded
    @POST("shop/getNewShopDetail")
    Observable<String> getNewShopDetail(@Field("shopId") String shopId);

    /**
     * Builds the same request as getNewShopDetail: path shop/getNewShopDetail with only the shopId
     * key.
     */
    @FormUrlEncoded
    @POST("shop/getNewShopDetail")
    Observable<String> getShopDetailsZp(@Field("shopId") String shopId);

    /**
     * Fetches shop/appShopDetail by projectId and cityId, unlike getNewShopDetail, which keys on
     * shopId.
     */
    @FormUrlEncoded
    @POST("shop/appShopDetail")
    Observable<String> getShopDetails(@Field("projectId") String projectId,@Field("cityId") String cityId);

    //同步纠错信息
    @FormUrlEncoded
    @POST("shop/auth/getCorrectionInfo")
    Observable<String> getCorrectionInfo(@Field("cityId") String cityId,@Field("shopId") String shopId);

    //提交纠错信息
    @FormUrlEncoded
    @POST("shop/auth/submitCorrectionInfo")
    Observable<String> submitCorrectionInfo(@Field("shopId") String shopId,
                                        @Field("cityId") String cityId,
                                        @Field("reason") String reason,
                                        @Field("content") String content,
                                        @Field("paramPhone") String paramPhone);

    /**
     * Posts shopId and type to shop/auth/selectPhone.
     */
    @FormUrlEncoded
    @POST("shop/auth/selectPhone")
    Observable<String> selectPhone(@Field("shopId") String shopId,
                                        @Field("type") String type);

    //商铺搜索条件
    @FormUrlEncoded
    @POST("shop/getSearchConditon")
    Observable<String> getSearchConditon(@Field("cityId") String cityId);

    /**
     * Rent search conditions for shops, keyed by cityId and channel; findShopSaleSearch has the
     * same shape on the sale path.
     */
    @FormUrlEncoded
    @POST("shop/findShopRentSearch")
    Observable<String> findShopRentSearch(@Field("cityId") String cityId,
                                          @Field("channel") String channel);

    /**
     * Same two keys as findShopRentSearch, posted to shop/findShopSaleSearch.
     */
    @FormUrlEncoded
    @POST("shop/findShopSaleSearch")
    Observable<String> findShopSaleSearch(@Field("cityId") String cityId,
                                          @Field("channel") String channel);

    /**
     * Posts to shop/findShopNewSearch, adding typeSale between cityId and channel.
     */
    @FormUrlEncoded
    @POST("shop/findShopNewSearch")
    Observable<String> findNewShopRentSearch(@Field("cityId") String cityId,
                                             @Field("typeSale") String typeSale,
                                             @Field("channel") String channel);

    //------收藏------
    @FormUrlEncoded
    @POST("member/auth/isCollected")
    Observable<String> isCollected(@Field("type") String type,@Field("id") String id);

    /**
     * Queries contract/selectApproveStatus for a single userAppId.
     */
    @FormUrlEncoded
    @POST("contract/selectApproveStatus")
    Observable<String> selectApproveStatus(@Field("userAppId") String userAppId);

    /**
     * Sends personal and company identity data as plain form fields to contract/start, with all
     * eight values as Strings; null ones are omitted from the form.
     */
    @FormUrlEncoded
    @POST("contract/start")
    Observable<String> contractStart(@Field("userAppId") String userAppId,@Field("origin") String origin,@Field("name") String name,@Field("idNumber") String idNumber,@Field("companyName") String companyName, @Field("companyNumber") String companyNumber,@Field("orgLegalIdNumber") String orgLegalIdNumber,@Field("orgLegalName") String orgLegalName);

    /**
     * Both usersMobile and userMobile are sent as separate keys, and fields travels as one String,
     * so any structure inside it is built by the caller.
     */
    @FormUrlEncoded
    @POST("signFlow/auth/addSignContract")
    Observable<String> getContract(@Field("contractTitle") String contractTitle,@Field("contractTemplate") String contractTemplate,@Field("signUserType") String signUserType,@Field("usersMobile") String usersMobile,@Field("userMobile") String userMobile,@Field("userId") String userId,@Field("fields") String fields);

    /**
     * Paged contract list for a userId from contractycsign/getUserContracts; the method name is
     * spelled getConttract.
     */
    @FormUrlEncoded
    @POST("contractycsign/getUserContracts")
    Observable<String> getConttract(@Field("userId") String userId,@Field("pageSize") int pageSize,@Field("pageNum") int pageNum);

    /**
     * Sends twenty String fields to contractycsign/sendContractYc. The y-prefixed keys are
     * distinct keys from their unprefixed counterparts such as name and agentName, so arguments
     * must follow the parameter order exactly.
     */
    @FormUrlEncoded
    @POST("contractycsign/sendContractYc")
    Observable<String> sendContractYc(@Field("useType") String useType,
                                      @Field("contractCategory") String contractCategory,
                                      @Field("contractType") String contractType,
                                      @Field("createByPhone") String createByPhone,
                                      @Field("name") String name,
                                      @Field("agentName") String agentName,
                                      @Field("agentPhone") String agentPhone,
                                      @Field("commission") String commission,
                                      @Field("yName") String yName,
                                      @Field("yAgentName") String yAgentName,
                                      @Field("yAgentPhone") String yAgentPhone,
                                      @Field("yCompanyName") String yCompanyName,
                                      @Field("yBankNum") String yBankNum,
                                      @Field("yBankName") String yBankName,
                                      @Field("valid") String valid,
                                      @Field("address") String address,
                                      @Field("area") String area,
                                      @Field("rent") String rent,
                                      @Field("payMethod") String payMethod,
                                      @Field("leaseTerm") String leaseTerm);

    /**
     * Posts projectId to project/auth/detailOut.
     */
    @FormUrlEncoded
    @POST("project/auth/detailOut")
    Observable<String> detailOut(@Field("projectId") String projectId);

    //------收藏------
    @FormUrlEncoded
    @POST("member/auth/collect")
    Observable<String> collect(@Field("type") String type,@Field("id") String id);

    //api接口 支付(！！！代理商支付)
    @FormUrlEncoded
    @POST("aliPay/auth/getPayAmount")
    Observable<String> getPayAmount(@Field("cityId") String cityId,
                                    @Field("id") String id,
                                    @Field("token") String token);

    //支付宝支付(API)
    @FormUrlEncoded
    @POST("aliPay/auth/appPay")
    Observable<String> getAppAliPayByOrderNo(@Field("cityId") String cityId,
                                             @Field("orderNo") String orderNo,
                                             @Field("orderSource") String orderSource);

    //支付宝支付(API)
    @FormUrlEncoded
    @POST("aliPay/auth/appPay")
    Observable<String> getAppAliPayById(@Field("cityId") String cityId,
                                                @Field("id") String id,
                                                @Field("orderSource") String orderSource);

    /**
     * Records a share for the given cityId at member/auth/shareRecords.
     */
    @FormUrlEncoded
    @POST("member/auth/shareRecords")
    Observable<String> shareAddRecords(@Field("cityId") String cityId);
    //app再次发布好物

    @FormUrlEncoded
    @POST("publish/auth/getPublishInfo")
    Observable<String> saveInfoCz(@Field("cityId") String cityId,@Field("type") String type,@Field("imgs") String imgs,
                                  @Field("areaId") String areaId,@Field("businessAreaId") String businessAreaId,
                                  @Field("address") String address,@Field("area") String area,@Field("monthlyRent") String monthlyRent,
                                  @Field("linkMan") String linkMan);

    /**
     * Same endpoint and leading keys as saveInfoCz, plus transfee and transfeeFlag before linkMan;
     * which variant is used decides whether those two keys reach the server.
     */
    @FormUrlEncoded
    @POST("publish/auth/getPublishInfo")
    Observable<String> saveInfoZhr(@Field("cityId") String cityId,@Field("type") String type,@Field("imgs") String imgs,
                                   @Field("areaId") String areaId,@Field("businessAreaId") String businessAreaId,
                                   @Field("address") String address,@Field("area") String area,@Field("monthlyRent") String monthlyRent,
                                   @Field("transfee") String transfee,@Field("transfeeFlag") String transfeeFlag,@Field("linkMan") String linkMan);

    /**
     * Third variant on publish/auth/getPublishInfo: instead of imgs, address and a single area and
     * rent, it sends lower and upper bounds for area and monthly rent along with the manage types
     * and shopType.
     */
    @FormUrlEncoded
    @POST("publish/auth/getPublishInfo")
    Observable<String> saveInfoQz(@Field("cityId") String cityId,@Field("type") String type,@Field("parentManageType") String parentManageType,
                                  @Field("sonManageType") String sonManageType,@Field("areaLower") String areaLower,@Field("areaUpper") String areaUpper,
                                  @Field("monthlyRentLower") String monthlyRentLower,@Field("monthlyRentUpper") String monthlyRentUpper,
                                  @Field("areaId") String areaId,@Field("businessAreaId") String businessAreaId,
                                  @Field("shopType") String shopType, @Field("linkMan") String linkMan);

    /**
     * Deletes a published shop by type and shopId at publish/auth/delShop.
     */
    @FormUrlEncoded
    @POST("publish/auth/delShop")
    Observable<String> delShop(@Field("type") String type,@Field("shopId") String shopId);

    /**
     * Sends id with collectType, while collect and isCollected send the pair as type and id, so
     * the key names differ between the two calls.
     */
    @FormUrlEncoded
    @POST("member/auth/cancelCollect")
    Observable<String> cancelCollect(@Field("id") String id,@Field("collectType") String collectType);
//商铺点位（纠错我知道 单项举报）
    @FormUrlEncoded
    @POST("shop/shopCheckedRecords")
    Observable<String> shopCheckedRecords(@Field("type") String type,@Field("shopId") String shopId,@Field("cityId") String cityId);



    //会员接口 收藏列表
    @FormUrlEncoded
    @POST("member/auth/selectCollectionList")
    Observable<String> selectCollectionList(@Field("pageSize") int pageSize,@Field("pageNum") int pageNum);

    //会员接口 收藏列表
    @FormUrlEncoded
    @POST("member/auth/deleteCollection")
    Observable<String> deleteCollection(@Field("shopId") String shopId);

    //会员接口 收藏列表
    @FormUrlEncoded
    @POST("member/auth/cancelCollection")
    Observable<String> cancelCollection(@Field("shopId") String shopId);

    //会员接口 收藏列表
    @FormUrlEncoded
    @POST("member/auth/saveCollection")
    Observable<String> saveCollection(@Field("shopId") String shopId);

    /**
     * Checks publish/auth/isPublish for a city and type.
     */
    @FormUrlEncoded
    @POST("publish/auth/isPublish")
    Observable<String> isPublish(@Field("cityId") String cityId,@Field("type") String type);

    /**
     * Paged publish list; cityId and type are Strings and may be dropped when null, while the int
     * page values are always sent.
     */
    @FormUrlEncoded
    @POST("publish/auth/getPublishList")
    Observable<String> getPublishList(@Field("cityId") String cityId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("type") String type);

    /**
     * Path publish/getAreas has no auth segment, unlike the other publish calls.
     */
    @FormUrlEncoded
    @POST("publish/getAreas")
    Observable<String> getAreas(@Field("cityId") String cityId, @Field("type") String type);

    //操作记录
    @FormUrlEncoded
    @POST("member/auth/selectUserOperList")
    Observable<String> selectUserOperList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("cityId") String cityId);

    //浏览记录
    @FormUrlEncoded
    @POST("browseLog/findPage")
    Observable<String> findPage(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("projectId") String projectId);



    /**
     * targetIds is one String, so several recipients must be joined into it before the call; seven
     * keys in all are posted to mlsMessage/sendCustomeTipsOrShop.
     */
    @FormUrlEncoded
    @POST("mlsMessage/sendCustomeTipsOrShop")
    Observable<String> sendMessage(@Field("account") String account,@Field("targetIds") String targetIds, @Field("type") String type,@Field("shopId") String shopId,@Field("cityId") String cityId,@Field("sourceType") String sourceType,@Field("senderId") String senderId);


    /**
     * Posts to hxMessage/sendMessage using from and target keys rather than the senderId and
     * targetIds used by sendMessage.
     */
    @FormUrlEncoded
    @POST("hxMessage/sendMessage")
    Observable<String> sendMessageNew(@Field("from") String from,@Field("target") String target, @Field("projectId") String projectId,@Field("pType") String pType,@Field("cityId") String cityId);

    @POST("msg/auth/count")
    Observable<String> getMsgCount();

    /**
     * Posts type and id to msg/auth/readAndDelete.
     */
    @FormUrlEncoded
    @POST("msg/auth/readAndDelete")
    Observable<String> readAndDelete(@Field("type") String type,
                                     @Field("id") String id);

    //获取会员信息
    @FormUrlEncoded
    @POST("rcUser/getUserInfo")
    Observable<String> getuserInfo(@Field("userId") String userId,@Field("account") String account);

    /**
     * Fetches a brand by brandId from brand/findBrandDetail.
     */
    @FormUrlEncoded
    @POST("brand/findBrandDetail")
    Observable<String> findBrandDetail(@Field("brandId") String brandId);

    /**
     * Sends source as the fourth key; sendCustomTextForSimple sends phone in that place, and the
     * other three keys are the same.
     */
    @FormUrlEncoded
    @POST("message/sendCustomTextForShop")
    Observable<String> sendCustomTextForShop(@Field("senderId") String senderId,
                                             @Field("targetIds") String targetIds,
                                             @Field("shopId") String shopId,
                                             @Field("source") String source);
//自定义文本消息
    @FormUrlEncoded
    @POST("message/sendCustomTextForSimple")
    Observable<String> sendCustomTextForSimple(@Field("senderId") String senderId,
                                           @Field("targetIds") String targetIds,
                                           @Field("shopId") String shopId,
                                           @Field("phone") String phone);

    /**
     * Paged list from recommend/auth/friendList for a city.
     */
    @FormUrlEncoded
    @POST("recommend/auth/friendList")
    Observable<String> friendList(@Field("pageSize") int pageSize,
                                  @Field("pageNum") int pageNum,
                                  @Field("cityId") String cityId);
    /**
     * The city key is sent in lower case as cityid, not cityId as elsewhere here; form keys are
     * case sensitive, so the annotation value must stay as written.
     */
    @FormUrlEncoded
    @POST("company/auth/myCompanyList")
    Observable<String> myCompanyList(@Field("pageSize") int pageSize,
                                  @Field("pageNum") int pageNum,
                                  @Field("id") String id,
                                  @Field("cityid") String cityId);

    /**
     * Like myCompanyList, this sends the city under the lower-case key cityid.
     */
    @FormUrlEncoded
    @POST("company/auth/deleteUser")
    Observable<String> deleteUser(@Field("id") String id,
                                     @Field("cityid") String cityId);

    /**
     * appointmentTime is a plain String, so the caller formats it; pt is sent as given.
     */
    @FormUrlEncoded
    @POST("project/auth/projectReported")
    Observable<String> projectReported(@Field("projectId") String projectId,
                                       @Field("customerId") String customerId,
                                       @Field("appointmentTime") String appointmentTime,
                                       @Field("brandName") String brandName,
                                       @Field("description") String description,
                                       @Field("cityId") String cityId,
                                       @Field("pt") String pt);
//我的委托列表

    @FormUrlEncoded
    @POST("myCreate/myAppHomeEntrust")
    Observable<String> myAppHomeEntrust(@Field("pageSize") int pageSize,
                                  @Field("pageNum") int pageNum,
                                  @Field("id") String id,
                                  @Field("type") String type,
                                  @Field("cityId") String cityId);

    /**
     * Method name getUpdateNum, but the path is show/addUpdateNum and the only key is id.
     */
    @FormUrlEncoded
    @POST("show/addUpdateNum")
    Observable<String> getUpdateNum(@Field("id") String id);

    /**
     * Posts id and cityId to myCreate/updateTel.
     */
    @FormUrlEncoded
    @POST("myCreate/updateTel")
    Observable<String> updateTel(@Field("id") String id,
                                        @Field("cityId") String cityId);

    //搜索界面<!-- 搜索条件 --!>
    @FormUrlEncoded
    @POST("rent/getShangBanJson")
    Observable<String> findShangBanSearch(@Field("cityId") String cityId);

    //主页单列
    @FormUrlEncoded
    @POST("show/showInfo")
    Observable<String> showInfoZp(@Field("cityId") String cityId);

    /**
     * Produces exactly the same request as equalsCityNameZp, which uses the same path and single
     * cityName key.
     */
    @FormUrlEncoded
    @POST("show/changeCity")
    Observable<String> equalsCityName(@Field("cityName") String cityName);

    /**
     * Same path show/changeCity and key as equalsCityName.
     */
    @FormUrlEncoded
    @POST("show/changeCity")
    Observable<String> equalsCityNameZp(@Field("cityName") String cityName);

    //版本更新
    @FormUrlEncoded
    @POST("show/getUpgradeVersionInfo")
    Observable<String> getUpgradeVersionInfo(@Field("platform") String platform);

    /**
     * Queries show/selectActivityStatus with a single id.
     */
    @FormUrlEncoded
    @POST("show/selectActivityStatus")
    Observable<String> selectActivityStatus(@Field("id") String id);

    /**
     * Posts to activity/selectActivityList, not the selectActivityAuditList path the method name
     * suggests; type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("activity/selectActivityList")
    Observable<String> selectActivityAuditList(@Field("type") int type,@Field("pageSize") int pageSize,@Field("pageNum") int pageNum);

    /**
     * This is the method that posts to activity/auth/selectActivityAuditList, sending only the two
     * int page values.
     */
    @FormUrlEncoded
    @POST("activity/auth/selectActivityAuditList")
    Observable<String> myActivityActivity(@Field("pageSize") int pageSize,@Field("pageNum") int pageNum);

    //---------------租房 楼盘部分
    @FormUrlEncoded
    @POST("office/selectOfficePage")
    Observable<String> selectNewOfficePage(@Field("cityId") String cityId,
                                   @Field("pageSize") int pageSize,
                                   @Field("pageNum") int pageNum,
                                   @Field("titleArea") String titleArea,
                                   @Field("titleType") String titleType,
                                   @Field("titleMianjiId") String titleMianjiId,
                                   @Field("titleDailyRentId") String titleDailyRentId,
                                   @Field("titleAvgPriceId") String titleAvgPriceId,
                                   @Field("keyWord") String keyWord,
                                   @Field("typeSale") String typeSale);

    /**
     * Same path as selectNewOfficePage and selectOfficePage, but sends only the page values,
     * keyWord and a rentType key, where those two send typeSale.
     */
    @FormUrlEncoded
    @POST("office/selectOfficePage")
    Observable<String> selectSearchOfficePage(@Field("cityId") String cityId,
                                           @Field("pageSize") int pageSize,
                                           @Field("pageNum") int pageNum,
                                           @Field("keyWord") String keyWord,
                                           @Field("rentType") String rentType);

    /**
     * Posts cityId, typeSale and channel to office/findOfficeNewSearch.
     */
    @FormUrlEncoded
    @POST("office/findOfficeNewSearch")
    Observable<String> findNewOfficeRentSearch(@Field("cityId") String cityId, @Field("typeSale") String typeSale,@Field("channel") String channel);

    /**
     * Rent search conditions for offices, keyed by cityId and channel.
     */
    @FormUrlEncoded
    @POST("office/findOfficeRentSearch")
    Observable<String> findOfficeRentSearch(@Field("cityId") String cityId, @Field("channel") String channel);

    /**
     * Same two keys as findOfficeRentSearch, posted to office/findOfficeSaleSearch.
     */
    @FormUrlEncoded
    @POST("office/findOfficeSaleSearch")
    Observable<String> findOfficeSaleSearch(@Field("cityId") String cityId, @Field("channel") String channel);

    /**
     * Posts an office listing with thirty-five String fields to office/auth/publishOffice; a null
     * value leaves its key out of the form rather than clearing it. submitOfficeNew shares this
     * path with a different key set.
     */
    @FormUrlEncoded
    @POST("office/auth/publishOffice")
    Observable<String> publishOffice(@Field("cityId") String cityId, @Field("areaId") String areaId, @Field("businessAreaId") String businessAreaId, @Field("name") String name, @Field("realAddress") String realAddress, @Field("type") String type,
                                     @Field("buildArea") String buildArea, @Field("unitPrice") String unitPrice, @Field("singleFamily") String singleFamily, @Field("floorCurrent") String floorCurrent, @Field("floorTotal") String floorTotal,
                                     @Field("matchArr") String matchArr, @Field("station1") String station1, @Field("station2") String station2, @Field("developer") String developer,
                                     @Field("feeProperty") String feeProperty, @Field("decorate") String decorate, @Field("register") String register, @Field("separate") String separate, @Field("labelArr") String labelArr,
                                     @Field("introduce") String introduce, @Field("imgs") String imgs, @Field("imgPaper") String imgPaper, @Field("entrustPaper") String entrustPaper, @Field("commission") String commission,
                                     @Field("expired") String expired, @Field("linkman") String linkman, @Field("phone") String phone, @Field("rentType") String rentType,
                                     @Field("agentId") String agentId,@Field("supportProfile") String supportProfile,@Field("channel") String channel, @Field("dailyRent") String dailyRent, @Field("commissionType") String commissionType, @Field("payMethod") String payMethod);

    /**
     * Same path as publishOffice but another key set: it adds avePrice, openTime, siteImgs and
     * planeImgs and leaves out unitPrice, matchArr, station1, station2, separate and imgPaper.
     * Several parameters also sit in different positions, such as buildArea and type.
     */
    @FormUrlEncoded
    @POST("office/auth/publishOffice")
    Observable<String> submitOfficeNew(@Field("cityId") String cityId, @Field("areaId") String areaId, @Field("businessAreaId") String businessAreaId, @Field("name") String name, @Field("realAddress") String realAddress,
                                       @Field("buildArea") String buildArea, @Field("type") String type, @Field("singleFamily") String singleFamily, @Field("floorCurrent") String floorCurrent, @Field("floorTotal") String floorTotal,
                                       @Field("developer") String developer, @Field("avePrice") String avePrice, @Field("dailyRent") String dailyRent, @Field("payMethod") String payMethod,
                                       @Field("feeProperty") String feeProperty, @Field("decorate") String decorate, @Field("openTime") String openTime, @Field("register") String register, @Field("labelArr") String labelArr,
                                       @Field("introduce") String introduce, @Field("imgs") String imgs, @Field("siteImgs") String siteImgs, @Field("planeImgs") String planeImgs, @Field("entrustPaper") String entrustPaper, @Field("commission") String commission,
                                       @Field("expired") String expired, @Field("linkman") String linkman, @Field("phone") String phone, @Field("rentType") String rentType,
                                       @Field("agentId") String agentId, @Field("supportProfile") String supportProfile, @Field("channel") String channel, @Field("commissionType") String commissionType);



    /**
     * Fetches office/appOfficeDetail by projectId and cityId, matching the shape of
     * getShopDetails.
     */
    @FormUrlEncoded
    @POST("office/appOfficeDetail")
    Observable<String> getOfficeDetails(@Field("projectId") String projectId, @Field("cityId") String cityId);


    /**
     * Same path as selectShopPage, but sends titleDailyRentId and titleAvgPriceId instead of
     * titleMonthlyId, titleTransfeeId and titleTotalPriceId.
     */
    @FormUrlEncoded
    @POST("shop/selectShopPage")
    Observable<String> selectNewShopPage(@Field("cityId") String cityId,
                                   @Field("pageSize") int pageSize,
                                   @Field("pageNum") int pageNum,
                                   @Field("titleAreaId") String titleAreaId,
                                   @Field("titleTypeId") String titleTypeId,
                                   @Field("titleMianjiId") String titleMianjiId,
                                   @Field("titleDailyRentId") String titleDailyRentId,
                                   @Field("titleAvgPriceId") String titleAvgPriceId,
                                   @Field("keyWord") String keyWord,
                                   @Field("rentType") String rentType);

    /**
     * Compared with selectNewOfficePage, this sends titleTotalPriceId instead of titleAvgPriceId
     * and adds the businessAreaId key.
     */
    @FormUrlEncoded
    @POST("office/selectOfficePage")
    Observable<String> selectOfficePage(@Field("cityId") String cityId,
                                   @Field("pageSize") int pageSize,
                                   @Field("pageNum") int pageNum,
                                   @Field("titleArea") String titleArea,
                                   @Field("titleType") String titleType,
                                   @Field("titleMianjiId") String titleMianjiId,
                                   @Field("titleDailyRentId") String titleDailyRentId,
                                   @Field("titleTotalPriceId") String titleTotalPriceId,
                                   @Field("keyWord") String keyWord,
                                   @Field("typeSale") String typeSale,
                                   @Field("businessAreaId") String businessAreaId
    );

    /**
     * Fetches one solicit record by id from shop/selectSolicitDetail.
     */
    @FormUrlEncoded
    @POST("shop/selectSolicitDetail")
    Observable<String> selectSolicitDetail(@Field("id") String id);

    /**
     * Lists shops published by agentId, filtered by auditStatus and sourceType;
     * findMyPublishOfficePage sends the same keys on the office path.
     */
    @FormUrlEncoded
    @POST("shop/findMyPublishShopPage")
    Observable<String> findMyPublishShopPage(@Field("cityId") String cityId, @Field("agentId") String agentId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("auditStatus") String auditStatus,@Field("sourceType") String sourceType);

    /**
     * Lists followed shops for an agent; it has no status filters, unlike findMyPublishShopPage.
     */
    @FormUrlEncoded
    @POST("shop/findMyFollowShopPage")
    Observable<String> findMyFollowShopPage(@Field("cityId") String cityId, @Field("agentId") String agentId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Paged list from shop/selectSolicit; the city is the last parameter here.
     */
    @FormUrlEncoded
    @POST("shop/selectSolicit")
    Observable<String> selectSolicit(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("cityId") String cityId);

    /**
     * Sends both shopShopSupporting and shopSupporting as separate keys. submitShopSell repeats
     * this parameter list on its own path and appends price, waterFee, electricityFee and
     * propertyFee.
     */
    @FormUrlEncoded
    @POST("homeShop/auth/submitShopLease")
    Observable<String> submitShopLease(@Field("cityId") String cityId, @Field("areaId") String areaId, @Field("businessAreaId") String businessAreaId, @Field("realAddress") String realAddress, @Field("type") String type,
                                       @Field("floor") String floor, @Field("faceWidth") String faceWidth, @Field("depth") String depth, @Field("shopHeight") String shopHeight, @Field("buildArea") String buildArea, @Field("useArea") String useArea,
                                       @Field("manageStatus") String manageStatus, @Field("frontage") String frontage, @Field("parentManageTypeId") String parentManageTypeId, @Field("sonManageTypeId") String sonManageTypeId,
                                       @Field("dailyRent") String dailyRent, @Field("transferFee") String transferFee, @Field("transfer") String transfer, @Field("pledgeMethod") String pledgeMethod, @Field("pledgeInfo") String pledgeInfo,
                                       @Field("payMethod") String payMethod, @Field("shopShopSupporting") String shopShopSupporting, @Field("shopAttrs") String shopAttrs, @Field("license") String license, @Field("mustLicense") String mustLicense,
                                       @Field("introduce") String introduce, @Field("shopSupporting") String shopSupporting, @Field("imgs") String imgs, @Field("paperImgs") String paperImgs, @Field("entrustImg") String entrustImg,
                                       @Field("commission") String commission, @Field("expired") String expired, @Field("linkMan") String linkMan, @Field("phone") String phone, @Field("separate") String separate,
                                       @Field("agentId") String agentId, @Field("channel") String channel, @Field("commissionType") String commissionType);

    /**
     * Sends both buildArea and buildAreas as separate keys, plus position, plane and entrust
     * images, to homeShop/auth/submitShopNew.
     */
    @FormUrlEncoded
    @POST("homeShop/auth/submitShopNew")
    Observable<String> submitShopNew(@Field("cityId") String cityId, @Field("areaId") String areaId, @Field("businessAreaId") String businessAreaId, @Field("realAddress") String realAddress, @Field("floorName") String floorName,
                                     @Field("rentType") String rentType, @Field("type") String type, @Field("parentManageTypeId") String parentManageTypeId, @Field("buildArea") String buildArea, @Field("openTime") String openTime,
                                     @Field("openWorker") String openWorker, @Field("shopTags") String shopTags, @Field("shopAverage") String shopAverage, @Field("dailyRent") String dailyRent, @Field("introduce") String introduce,
                                     @Field("imgs") String imgs, @Field("positionImg") String positionImg, @Field("planeImg") String planeImg, @Field("entrustImg") String entrustImg, @Field("commission") String commission,
                                     @Field("expired") String expired, @Field("linkMan") String linkMan, @Field("phone") String phone, @Field("shopSupporting") String shopSupporting, @Field("channel") String channel,
                                     @Field("commissionType") String commissionType, @Field("buildAreas") String buildAreas);

    /**
     * Parameters match submitShopLease up to commissionType, except that price comes before
     * commissionType, and the three fee keys follow it; the path is homeShop/auth/submitShopSell.
     */
    @FormUrlEncoded
    @POST("homeShop/auth/submitShopSell")
    Observable<String> submitShopSell(@Field("cityId") String cityId, @Field("areaId") String areaId, @Field("businessAreaId") String businessAreaId, @Field("realAddress") String realAddress, @Field("type") String type,
                                      @Field("floor") String floor, @Field("faceWidth") String faceWidth, @Field("depth") String depth, @Field("shopHeight") String shopHeight, @Field("buildArea") String buildArea, @Field("useArea") String useArea,
                                      @Field("manageStatus") String manageStatus, @Field("frontage") String frontage, @Field("parentManageTypeId") String parentManageTypeId, @Field("sonManageTypeId") String sonManageTypeId,
                                      @Field("dailyRent") String dailyRent, @Field("transferFee") String transferFee, @Field("transfer") String transfer, @Field("pledgeMethod") String pledgeMethod, @Field("pledgeInfo") String pledgeInfo,
                                      @Field("payMethod") String payMethod, @Field("shopShopSupporting") String shopShopSupporting, @Field("shopAttrs") String shopAttrs, @Field("license") String license, @Field("mustLicense") String mustLicense,
                                      @Field("introduce") String introduce, @Field("shopSupporting") String shopSupporting, @Field("imgs") String imgs, @Field("paperImgs") String paperImgs, @Field("entrustImg") String entrustImg,
                                      @Field("commission") String commission, @Field("expired") String expired, @Field("linkMan") String linkMan, @Field("phone") String phone, @Field("separate") String separate,
                                      @Field("agentId") String agentId, @Field("channel") String channel, @Field("price") String price, @Field("commissionType") String commissionType,
                                      @Field("waterFee") String waterFee, @Field("electricityFee") String electricityFee, @Field("propertyFee") String propertyFee);


    /**
     * Posts cityId and type to customer/auth/getEntrustApp.
     */
    @FormUrlEncoded
    @POST("customer/auth/getEntrustApp")
    Observable<String> getEntrustApp(@Field("cityId") String cityId, @Field("type") String type);

    /**
     * Despite its name this posts to customer/updateCustomerStatus; status is an int, so it is
     * always sent, for example status=0.
     */
    @FormUrlEncoded
    @POST("customer/updateCustomerStatus")
    Observable<String> getPassenger(@Field("id")String id, @Field("cityId")String cityId, @Field("status") int status);

    /**
     * The path starts with a capital letter, MyEntrust/list, and must keep that case.
     */
    @FormUrlEncoded
    @POST("MyEntrust/list")
    Observable<String> myEntrustList(@Field("id")String id, @Field("pageSize") int pageSize,@Field("pageNum")int pageNum,@Field("cityId")String cityId);

    /**
     * Fetches entrust details by id and cityId from appEntrust/detail.
     */
    @FormUrlEncoded
    @POST("appEntrust/detail")
    Observable<String> getEntrustDetails(@Field("id")String id,@Field("cityId")String cityId);

    /**
     * Paged list from appEntrust/seekSelectPage, filtered by typeSeek.
     */
    @FormUrlEncoded
    @POST("appEntrust/seekSelectPage")
    Observable<String> seekSelectPage(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("cityId") String cityId, @Field("typeSeek") String typeSeek);

    /**
     * Sends brandContactId (singular) while createContactError sends brandContactsId.
     */
    @FormUrlEncoded
    @POST("brand/auth/showContactError")
    Observable<String> showContactError(@Field("brandContactId") String brandContactId);

    /**
     * Posts orderNo and cityId to project/remindMsg.
     */
    @FormUrlEncoded
    @POST("project/remindMsg")
    Observable<String> remindMsg(@Field("orderNo") String orderNo,
                                        @Field("cityId") String cityId);

    @POST("brand/brandReleasedPageAndroid")
    Observable<String> brandReleasedPage();

    /**
     * Carries two contact slots with suffixes 1 and 2 for mobile, userName, post and
     * brandContactsArea, plus an unsuffixed brandContactsArea; there is no unsuffixed mobile,
     * userName or post.
     */
    @FormUrlEncoded
    @POST("brand/auth/brandReleased")
    Observable<String> brandReleased(@Field("provinceId") String provinceId,
                                 @Field("cityId") String cityId,
                                 @Field("brandName") String brandName,
                                 @Field("logo") String logo,
                                 @Field("brandPositioning") String brandPositioning,
                                 @Field("brandBusiness") String brandBusiness,
                                 @Field("brandContactsArea") String brandContactsArea,
                                 @Field("mobile1") String mobile1,
                                 @Field("userName1") String userName1,
                                 @Field("post1") String post1,
                                 @Field("brandContactsArea1") String brandContactsArea1,
                                 @Field("mobile2") String mobile2,
                                 @Field("userName2") String userName2,
                                 @Field("post2") String post2,
                                 @Field("brandContactsArea2") String brandContactsArea2,
                                 @Field("brandNature") String brandNature,
                                 @Field("companyName") String companyName,
                                 @Field("areaLower") String areaLower,
                                 @Field("areaUpper") String areaUpper);

    /**
     * Method isZhrVip posts id and cityId to shop/auth/isVip.
     */
    @FormUrlEncoded
    @POST("shop/auth/isVip")
    Observable<String> isZhrVip(@Field("id") String id,
                                @Field("cityId") String cityId);



    /**
     * Posts id, onlineStatus and cityId to shop/shopOut; officeOut uses the same keys on the
     * office path.
     */
    @FormUrlEncoded
    @POST("shop/shopOut")
    Observable<String> shopOut(@Field("id") String id,
                               @Field("onlineStatus") String onlineStatus,
                               @Field("cityId") String cityId);

    /**
     * Office counterpart of shopOut, with the same three keys.
     */
    @FormUrlEncoded
    @POST("office/officeOut")
    Observable<String> officeOut(@Field("id") String id,
                               @Field("onlineStatus") String onlineStatus,
                               @Field("cityId") String cityId);


    /**
     * Loads look-up data for a city and helpType from assess/findAppLookJson.
     */
    @FormUrlEncoded
    @POST("assess/findAppLookJson")
    Observable<String> findAppLookJson(@Field("cityId") String cityId,
                                       @Field("helpType") String helpType);

    /**
     * Sends area ranges as mianjiMin and mianjiMax but only lower bounds for unit price and daily
     * rent (unitMin, dailyRentMin); all values are Strings.
     */
    @FormUrlEncoded
    @POST("assess/saveLookAll")
    Observable<String> saveLookAll(@Field("cityId") String cityId,
                                   @Field("helpType") String helpType,
                                   @Field("projectType") String projectType,
                                   @Field("types") String types,
                                   @Field("areaId") String areaId,
                                   @Field("regionsId") String regionsId,
                                   @Field("mianjiMin") String mianjiMin,
                                   @Field("mianjiMax") String mianjiMax,
                                   @Field("userName") String userName,
                                   @Field("telephone") String telephone,
                                    @Field("userId") String userId,
                                    @Field("channel") String channel,
                                   @Field("transferFee") String transferFee,
                                   @Field("unitMin") String unitMin,
                                   @Field("dailyRentMin") String dailyRentMin);

    /**
     * The verification code key is vcode in lower case; saveLoan spells its key vCode.
     */
    @FormUrlEncoded
    @POST("assess/saveShopAssess")
    Observable<String> saveShopAssess(@Field("areaId") String areaId,
                                   @Field("regionsId") String regionsId,
                                   @Field("address") String address,
                                   @Field("mianji") String mianji,
                                   @Field("linkman") String linkman,
                                   @Field("telephone") String telephone,
                                   @Field("vcode") String vcode,
                                   @Field("content") String content,
                                   @Field("cityId") String cityId);

    /**
     * Same keys as saveShopAssess plus a name key, posted to assess/saveOfficeAssess.
     */
    @FormUrlEncoded
    @POST("assess/saveOfficeAssess")
    Observable<String> saveOfficeAssess(@Field("areaId") String areaId,
                                      @Field("regionsId") String regionsId,
                                      @Field("address") String address,
                                      @Field("mianji") String mianji,
                                      @Field("linkman") String linkman,
                                      @Field("telephone") String telephone,
                                      @Field("vcode") String vcode,
                                      @Field("name") String name,
                                      @Field("content") String content,
                                      @Field("cityId") String cityId);

    /**
     * Sends name, telephone and vCode with a capital C, which differs from the vcode key used by
     * the assess calls.
     */
    @FormUrlEncoded
    @POST("loan/saveLoan")
    Observable<String> saveLoan(@Field("name") String name,
                                        @Field("telephone") String telephone,
                                        @Field("vCode") String vCode
    );

    /**
     * Posts an activity id to activity/auth/isSignUp.
     */
    @FormUrlEncoded
    @POST("activity/auth/isSignUp")
    Observable<String> isSignUp(@Field("id") String id);

    /**
     * Posts name, company, position, orderSource, the activity id and a message to
     * activity/auth/createActivityOrder.
     */
    @FormUrlEncoded
    @POST("activity/auth/createActivityOrder")
    Observable<String> createActivityOrder(@Field("name") String name,
                                           @Field("company") String company,
                                           @Field("position") String position,
                                           @Field("orderSource") String orderSource,
                                           @Field("id") String id,
                                           @Field("message") String message
                                            );

    /**
     * Paged project list for a city, decoded into MyBusinesEntity.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/projectList")
    Observable<MyBusinesEntity> getProjectList(@Field("pageSize") int pageSize,
                                               @Field("pageNum") int pageNum,
                                               @Field("cityId") String cityId);

    /**
     * Same path and result type as getProjectList, but sends projectName in place of cityId.
     */
    @FormUrlEncoded
    @POST("projectManager/auth/projectList")
    Observable<MyBusinesEntity> getSearchProjectList(@Field("pageSize") int pageSize,
                                                           @Field("pageNum") int pageNum,
                                                           @Field("projectName") String projectName);

    /**
     * Posts orderNo and projectType to customer/auth/projectOrderTrackList and returns a String.
     */
    @FormUrlEncoded
    @POST("customer/auth/projectOrderTrackList")
    Observable<String> getProjectOrderTrackList(@Field("orderNo") String orderNo,
                                                @Field("projectType") String projectType);

//修改密码
    @FormUrlEncoded
    @POST("retrieve")
    Observable<String> retrieve(@Field("account") String account,
                                @Field("validCode") String validCode,
                                @Field("password") String password);

//专属经理
    @FormUrlEncoded
    @POST("projectManager/findManyUser")
    Observable<String> findManyUser(@Field("orderNo") String orderNo);

    //获取公司剩余会员
    @FormUrlEncoded
    @POST("member/auth/isShowDetail")
    Observable<String> getNumber(@Field("cityId") String cityId,
                                 @Field("projectId") String projectId);

    /**
     * Same path as getShopList, sending only cityId and String page values, and decoded into
     * MapSeekHouseEntity instead of a String.
     */
    @FormUrlEncoded
    @POST("shop/findShopPage")
    Observable<MapSeekHouseEntity> getSaleProjectData(@Field("cityId") String cityId,
                                    @Field("pageSize") String pageSize,
                                    @Field("pageNum") String pageNum);

    /**
     * Identical request to loadBrandList: show/getBrandList with the same three keys in the same
     * order.
     */
    @FormUrlEncoded
    @POST("show/getBrandList")
    Observable<String>  getBrandList(@Field("pageSize") int pageSize,
                                     @Field("pageNum") int pageNum,
                                     @Field("cityId") String cityId);

    /**
     * Fetches one customer by customerId and cityId, decoded into GuestSourceInfoListEntity.
     */
    @FormUrlEncoded
    @POST("customer/auth/detail")
    Observable<GuestSourceInfoListEntity>  getUserDetails(@Field("customerId") String customerId,
                                                          @Field("cityId") String cityId
                                    );

    /**
     * No form fields at all, so Retrofit posts an empty body; getSearchUserList uses the same path
     * with a customerName field.
     */
    @POST("customer/auth/list")
    Observable<CustomerPreparationEntity> getUserList();

    /**
     * This is the same endpoint as getUserList but sets an access-token header for this call only.
     * Retrofit leaves out a header whose value is null, so passing null makes this request
     * identical to getUserList.
     */
    @POST("customer/auth/list")
    Observable<CustomerPreparationEntity> getUserList2(@Header("access-token") String accessToken);

    /**
     * examine is an int and so is always part of the form, unlike the String status filters of the
     * shop and office publish lists.
     */
    @FormUrlEncoded
    @POST("customer/findMyPublishCustomerPage")
    Observable<String> findMyPublishCustomerPage(@Field("cityId") String cityId,
                                                 @Field("agentId") String agentId,
                                                 @Field("pageSize") int pageSize,
                                                 @Field("pageNum") int pageNum,
                                                 @Field("examine") int examine);

    /**
     * Lists followed customers; same keys as findMyFollowShopPage on the customer path.
     */
    @FormUrlEncoded
    @POST("customer/findMyFollowCustomerPage")
    Observable<String> findMyFollowCustomerPage(@Field("cityId") String cityId,
                                                @Field("agentId") String agentId,
                                                @Field("pageSize") int pageSize,
                                                @Field("pageNum") int pageNum);

    @POST("show/getUserStatus")
    Observable<String> getUserStatus();

    /**
     * Office counterpart of findMyPublishShopPage, with the same six keys in the same order.
     */
    @FormUrlEncoded
    @POST("office/findMyPublishOfficePage")
    Observable<String> findMyPublishOfficePage(@Field("cityId") String cityId,
                                               @Field("agentId") String agentId,
                                               @Field("pageSize") int pageSize,
                                               @Field("pageNum") int pageNum,
                                               @Field("auditStatus") String auditStatus,
                                               @Field("sourceType") String sourceType);

    /**
     * Office counterpart of findMyFollowShopPage, with the same four keys.
     */
    @FormUrlEncoded
    @POST("office/findMyFollowOfficePage")
    Observable<String> findMyFollowOfficePage(@Field("cityId") String cityId,
                                              @Field("agentId") String agentId,
                                              @Field("pageSize") int pageSize,
                                              @Field("pageNum") int pageNum);

    /**
     * Posts orderNo and cityId to project/findYjByOrderNo.
     */
    @FormUrlEncoded
    @POST("project/findYjByOrderNo")
    Observable<String> findYjByOrderNo(@Field("orderNo") String orderNo,
                                   @Field("cityId") String cityId);

    /**
     * Method submitUser posts to rent/submitShop; price, daily price and area each come as min and
     * max String pairs, and any null value leaves its key out.
     */
    @FormUrlEncoded
    @POST("rent/submitShop")
    Observable<String> submitUser(@Field("cityId") String cityId,
                                    @Field("name") String name,
                                    @Field("account") String account,
                                    @Field("shopType") String shopType,
                                    @Field("wantArea") String wantArea,
                                    @Field("wantRegion") String wantRegion,
                                    @Field("priceMin") String priceMin,
                                    @Field("priceMax") String priceMax,
                                    @Field("priceDayMin") String priceDayMin,
                                    @Field("priceDayMax") String priceDayMax,
                                    @Field("wantAreaMin") String wantAreaMin,
                                    @Field("wantAreaMax") String wantAreaMax,
                                    @Field("remarks") String remarks,
                                    @Field("entrustImg") String entrustImg,
                                    @Field("commission") String commission,
                                    @Field("commissionDate") String commissionDate,
                                    @Field("createUser") String createUser,
                                    @Field("createTel") String createTel,
                                    @Field("type") String type);
}
