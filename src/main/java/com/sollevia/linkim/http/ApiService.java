/*
 * Declares the app's HTTP endpoints as a Retrofit interface, each returning an RxJava Observable
 * of the parsed reply. Every method takes its path through @Url, so one interface serves both the
 * shop server and the WX_URL host, depending on which Retrofit instance NetWork built it from; a
 * relative path resolves against that instance's base URL. Form calls send their arguments as
 * @Field pairs, and JSON calls send a request object through @Body. The session token goes either
 * in a form field or in a token header, fixed per method. Replies land in BaseResponse<T> for
 * payloads, BaseResponse2 for status-only calls, or raw entity or ResponseBody types.
 */
package com.sollevia.linkim.http;

import com.sollevia.linkim.entity.BaseResponse;
import com.sollevia.linkim.entity.BaseResponse2;
import com.sollevia.linkim.entity.WxTokenEntitiy;
import com.sollevia.linkim.entity.WxUserInfoEntity;
import com.sollevia.linkim.http.req.ReqCartDelete;
import com.sollevia.linkim.http.req.ReqCartJieSuan;
import com.sollevia.linkim.http.req.ReqOrderSubmit;
import com.sollevia.linkim.http.res.ResAbout;
import com.sollevia.linkim.http.res.ResAddressDetail;
import com.sollevia.linkim.http.res.ResBankInfo;
import com.sollevia.linkim.http.res.ResBanner;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResCartGoodsData;
import com.sollevia.linkim.http.res.ResCategory;
import com.sollevia.linkim.http.res.ResCollect;
import com.sollevia.linkim.http.res.ResCrashHis;
import com.sollevia.linkim.http.res.ResCrashMenkaner;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.http.res.ResGoodsDetail;
import com.sollevia.linkim.http.res.ResGoodsIsCollect;
import com.sollevia.linkim.http.res.ResGoodsList;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.http.res.ResKanjiaGoods;
import com.sollevia.linkim.http.res.ResKanjiaRule;
import com.sollevia.linkim.http.res.ResLogin;
import com.sollevia.linkim.http.res.ResMessageDetail;
import com.sollevia.linkim.http.res.ResMsg;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResRechargeJiLu;
import com.sollevia.linkim.http.res.ResSearch;
import com.sollevia.linkim.http.res.ResShouyiDetail;
import com.sollevia.linkim.http.res.ResTeamTotal;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.http.res.ResVipBuy;
import com.sollevia.linkim.http.res.ResVipIntroduce;
import com.sollevia.linkim.http.res.ResWuliu2;
import com.sollevia.linkim.http.res.ResWxPic;
import com.sollevia.linkim.http.res.ResYHQ;
import com.sollevia.linkim.http.res.ResZhifuResults;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * @ClassName: ApiService
 * @Description: api接口
 */
public interface ApiService {
    String VERSION = "1.0.0";

    /**
     * Generic POST: requestBody is serialized by whatever converter the Retrofit instance was
     * built with, and the reply stays a raw ResponseBody, so callers map it to text with
     * BaseRequest.getRespBodyMap(). No token is attached unless the caller puts it inside
     * requestBody.
     */
    @Headers("version:" + VERSION)
    @POST
    Observable<ResponseBody> post(@Url String url, @Body Object requestBody);

    /**
     * Generic GET: the token travels in a header and every map entry becomes a query parameter, so
     * {page=1, size=20} appends ?page=1&size=20 to url. Retrofit rejects a null key or value in
     * the map with an IllegalArgumentException instead of sending the request.
     */
    @GET
    Observable<ResponseBody> get(@Header("token") String token, @Url String url, @QueryMap Map<String, String> params);

    //封装map-BaseResponse-String
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<String>> getDefaultAddress(@Url String url, @Field("token") String token);

    //封装map-BaseResponse-对象
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResMessageDetail>> getMessageDetail(@Url String url, @Header("token") String token, @Field("id") int messageId);

    //封装map-BaseResponse-List<对象>
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResMsg>>> getMsgList(@Url String url, @Field("token") String token);

    //封装map-BaseResponse2-无
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> changedPayPwd(@Url String url, @Field("token") String token, @Field("pay_password") String pay_password, @Field("repay_password") String repay_password, @Field("code") String code);

    //封装map-BaseResponse2-无
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> changeLoginPwd(@Url String url, @Field("token") String token, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);

    //轮播图
    @POST
    Observable<BaseResponse<List<ResBanner>>> getBanner(@Url String url);


    /* start*********************************注册登录模块******************************************/

    //获取验证码
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getSms(@Url String url, @Field("tel") String tel);

    //注册
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getRegister(@Url String url, @Field("tel") String tel, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);

    //微信登录无手机号和验证码
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResLogin>> getWxLogin(@Url String url, @Field("third_token") String third_token, @Field("nickname") String nickname, @Field("head") String head);

    //微信登录传手机号和验证码
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResLogin>> getWxLogin(@Url String url, @Field("third_token") String third_token, @Field("nickname") String nickname, @Field("head") String head, @Field("tel") String tel, @Field("code") String code);

    //微信登录传手机号、密码和验证码
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResLogin>> getWxLoginPass(@Url String url, @Field("third_token") String third_token, @Field("password") String password, @Field("tel") String tel, @Field("nickname") String nickname, @Field("head") String head, @Field("code") String code);

    //短信登录
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResLogin>> getSmsLogin(@Url String url, @Field("tel") String tel, @Field("code") String code);

    //手机号+密码登录
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResLogin>> getPwdLogin(@Url String url, @Field("tel") String tel, @Field("password") String password);

    /* end*********************************注册登录模块******************************************/


    //首页精品推荐商品
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResGoodsList>>> getCategoryGoodsHome(@Url String url, @Field("is_tj") int is_tj);

    //商品分类
    @POST
    Observable<BaseResponse<List<ResCategory>>> getCategory(@Url String url);

    //商品详情
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResGoodsDetail>> getGoodsDetail(@Url String url, @Field("token") String token, @Field("goods_id") int goods_id);

    //查看商品分类下面的商品
    //cate_id   分类id
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResGoodsList>>> getCategoryGoods(@Url String url, @Field("cate_id") int cate_id);

    //app服务协议
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResAbout>> getAbout(@Url String url, @Field("token") String token);

    //收益明细
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResShouyiDetail>>> getShouyiDetail(@Url String url, @Field("token") String token);

    //申请退款
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getTuiakn(@Url String url, @Field("token") String token, @Field("oid") String oid, @Field("reason") String reason);

    /**
     * Posts the token and the oid string that identifies the order, and the BaseResponse2 reply
     * carries status only; orders are keyed by a String oid here and in the refund, logistics and
     * cancel calls, but by an int id in getOrderDetailInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getConfirmOrder(@Url String url, @Field("token") String token, @Field("oid") String oid);

    //物流详情
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResWuliu2>> getWuliuInfo(@Url String url, @Field("token") String token, @Field("oid") String oid);

    //取消订单
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getCancleOrder(@Url String url, @Field("token") String token, @Field("oid") String oid);

    //搜索
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResSearch>>> getSearchGoodsList(@Url String url, @Field("title") String title);

    //购物车列表
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResCartGoodsData>>> getCartGoodsList(@Url String url, @Field("token") String token);

    //删除购物车商品
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> cartGoodsDeleteSingle(@Url String url, @Header("token") String token, @Field("ids") int ids);

    //购物车立即购买
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResBuyResults>> getBuyRightNow(@Url String url, @Field("token") String token, @Field("is_cart") int is_cart, @Field("goods_id") int goods_id, @Field("goods_spec_id") int goods_spec_id, @Field("num") int num);

    //立即购买
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResBuyResults>> getBuyRightNow(@Url String url, @Field("token") String token, @Field("is_cart") int is_cart, @Field("goods_id") int goods_id, @Field("goods_spec_id") int goods_spec_id, @Field("num") int num, @Field("bargain_id") int bargain_id);

    //购物车商品加减
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getCartGoodsLessOrAdd(@Url String url, @Field("token") String token, @Field("cart_id") int cart_id, @Field("cart_num") int cart_num);

    //购物车商品选中
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getCartGoodsCheck(@Url String url, @Field("token") String token, @Field("cart_id") int cart_id);

    //收货地址列表
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResAddressDetail>>> getAddressDetailList(@Url String url, @Field("token") String token);

    /**
     * Fetches one address by its int id, the single-item counterpart of getAddressDetailList;
     * getChangeDefault, getChangeAddress and getDeleteAddress take the same int id field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResAddressDetail>> getAddressDetail(@Url String url, @Field("token") String token, @Field("id") int id);

    //添加收货地址
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getAddAddress(@Url String url, @Field("token") String token, @Field("name") String name, @Field("tel") String tel, @Field("area") String area, @Field("detail") String detail);

    //设置默认收货地址
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getChangeDefault(@Url String url, @Field("token") String token, @Field("id") int id);

    //添加收藏
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getAddCollect(@Url String url, @Field("token") String token, @Field("goods_id") int goods_id);

    //修改收货地址
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getChangeAddress(@Url String url, @Field("token") String token, @Field("id") int id, @Field("name") String name, @Field("tel") String tel, @Field("area") String area, @Field("detail") String detail);

    //删除收货地址
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getDeleteAddress(@Url String url, @Field("token") String token, @Field("id") int id);

    //获取收藏列表
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResCollect>>> getCollect(@Url String url, @Field("token") String token, @Field("page") int page);

    //修改用户信息
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getChangedUserInfo(@Url String url, @Field("token") String token, @Field("nickname") String nickname, @Field("head") String head, @Field("sex") int sex);

    //获取用户信息
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResUserInfo>> getUserInfo(@Url String url, @Field("token") String token);

    //订单详情
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResOrderListInfo>> getOrderDetailInfo(@Url String url, @Field("token") String token, @Field("id") int id);

    //支付
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResZhifuResults>> getZhifu(@Url String url, @Header("token") String token, @Field("oid") String oid, @Field("pay_password") String pay_password, @Field("type") String type);

    /**
     * Same request shape as getZhifu, with the token in a header and oid, pay_password and type as
     * form fields, but parsed as BaseResponse2 for callers that only need the status and no
     * ResZhifuResults payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getZhifu2(@Url String url, @Header("token") String token, @Field("oid") String oid, @Field("pay_password") String pay_password, @Field("type") String type);

    //订单列表
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResOrderListInfo>>> getOrderListInfo(@Url String url, @Field("token") String token, @Field("status") int status, @Field("page") int page);

    //提交订单
    @POST
    Observable<BaseResponse<ResRecharge>> getOrderSubmit(@Url String url, @Header("token") String token, @Body ReqOrderSubmit reqOrderSubmit);

    //购物车列表删除
    @POST
    Observable<BaseResponse2> cartGoodsDelete(@Url String url, @Header("token") String token, @Body ReqCartDelete reqCartDelete);

    //购物车结算
    @POST
    Observable<BaseResponse<ResBuyResults>> getBuyRightNow(@Url String url, @Header("token") String token, @Body ReqCartJieSuan reqCartJieSuan);

    //加入购物车
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getAddCart(@Url String url, @Field("token") String token, @Field("goods_id") int goods_id, @Field("goods_spec_id") int goods_spec_id, @Field("cart_num") int cart_num);

    //提现到微信
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getCrashWx(@Url String url, @Header("token") String token, @Field("pay_password") String pay_password, @Field("money") String money, @Field("type") int type, @Field("wx_number") String wx_number);

    //提现到银行卡
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getBank(@Url String url, @Header("token") String token, @Field("pay_password") String pay_password, @Field("money") String money, @Field("type") int type, @Field("card_name") String card_name, @Field("card_tel") String card_tel, @Field("card_number") String card_number);

    /**
     * Reads ResCrashMenkaner for the current user; unlike the withdrawal submissions beside it,
     * which put the token in a header, this call sends it as a form field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResCrashMenkaner>> getCrashMenkaner(@Url String url, @Field("token") String token);

    /**
     * Third withdrawal variant: getCrashWx, getBank and this method all send pay_password, money
     * as a String and an int type, and differ only in their account fields, here ali_number and
     * ali_name.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getCrashAlipay(@Url String url, @Header("token") String token, @Field("pay_password") String pay_password, @Field("money") String money, @Field("type") int type, @Field("ali_number") String ali_number, @Field("ali_name") String ali_name);


    /**
     * Lists ResCrashHis entries with the token as a form field; no page field is sent, unlike
     * getRechargeJiLu and getCollect, so the whole history comes back in one reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResCrashHis>>> getCrashHis(@Url String url, @Field("token") String token);

    @POST
    Observable<BaseResponse<ResInvationUrl>> getInviteUrl(@Url String url, @Header("token") String token);

    /**
     * Like getInviteUrl, an empty-body POST that carries the token only in its header and returns
     * ResBankInfo.
     */
    @POST
    Observable<BaseResponse<ResBankInfo>> getBankInfo(@Url String url, @Header("token") String token);


    //充值记录
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResRechargeJiLu>>> getRechargeJiLu(@Url String url, @Header("token") String token, @Field("page") int pahe);

    //话费充值
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResRecharge>> getRechargePhone(@Url String url, @Field("token") String token, @Field("tel") String tel, @Field("money") String money, @Field("is_coupon") int is_coupon);

    //话费充值
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResRecharge>> getRechargePhone2(@Url String url, @Field("token") String token, @Field("tel") String tel, @Field("money") String money, @Field("is_coupon") int is_coupon);

    //vip介绍
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResVipIntroduce>> getVipIntroduceData(@Url String url, @Field("token") String token);

    //购买vip
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResVipBuy>> getBuyVip(@Url String url, @Field("token") String token);

    //商品是否已收藏
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResGoodsIsCollect>> getIsCollect(@Url String url, @Field("token") String token, @Field("goods_id") int goods_id);

    //取消收藏
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getCancleCollect(@Url String url, @Field("token") String token, @Field("goods_id") int goods_id);


    //发起砍价
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResFaqiKanjia>> getFaqikanjia(@Url String url, @Header("token") String token, @Field("goods_id") int goods_id, @Field("goods_spec_id") int goods_spec_id);

    //砍价规则
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResKanjiaRule>> getKanjiaRule(@Url String url, @Field("token") String token);


    //砍价商品列表
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ResKanjiaGoods>>> getKanjiaGoodsList(@Url String url, @Field("token") String token, @Field("state") int state);


    /**
     * Posts bargain_id with the header token and returns status only; the seven-argument
     * getBuyRightNow overload also sends a bargain_id field, and that extra int is what lets Java
     * tell it apart from the six-argument cart overload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getKanjiaCallBack(@Url String url, @Header("token") String token, @Field("bargain_id") int bargain_id);

    /**
     * Parses the reply straight into WxTokenEntitiy rather than a BaseResponse wrapper, so it
     * belongs to the service from NetWork.getApiWx(), whose base is WX_URL; param entries become
     * the query string and must not be null.
     */
    @GET
    Observable<WxTokenEntitiy> getWxToken(@Url String url, @QueryMap Map<String, String> param);


    /**
     * Form POST whose fields come entirely from param, one field per entry; like getWxToken its
     * reply is an unwrapped entity, so it is meant for the getApiWx() instance rather than
     * getApi().
     */
    @FormUrlEncoded
    @POST
    Observable<WxUserInfoEntity> getWxUserInfo(@Url String url, @FieldMap Map<String, String> param);

    //优惠券信息
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<ResYHQ>> getYHQInfo(@Url String url, @Field("token") String token);


    //获取微信二维码
    @POST
    Observable<BaseResponse<ResWxPic>> getWxPic(@Url String url, @Header("token") String token);


    /**
     * Sends the same tel, password, repassword and code fields as getRegister, plus invite_code;
     * the reply is status only, with no ResLogin, unlike the login calls above.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse2> getRegisterWithInvicode(@Url String url, @Field("tel") String tel, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code, @Field("invite_code") String  invite_code);

    //团队统计
    @POST
    Observable<BaseResponse<ResTeamTotal>> getTeamTotal(@Url String url, @Header("token") String token);
}
