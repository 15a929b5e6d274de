/*
 * Turns each server endpoint the app uses into an RxJava Observable, all reached through one
 * shared Request instance. Most methods pick a path string, read the session token from getToken()
 * when the call needs one, and hand both to a method on getService(). Calls that only report
 * success or failure pass the BaseResponse2 through an inline function: code 200 emits the
 * server's msg, and any other code emits an error carrying that msg. Calls with a typed result are
 * flatMapped through a new BaseResponseCode instead. The two WeChat token and user info calls use
 * NetWork.getApiWx() and return its Observable unchanged, and loginGet returns the raw body as
 * text.
 */
package com.sollevia.linkim.http;

import com.sollevia.linkim.entity.BaseResponse2;
import com.sollevia.linkim.entity.WxTokenEntitiy;
import com.sollevia.linkim.entity.WxUserInfoEntity;
import com.sollevia.linkim.framework.BaseResponseCode;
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
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The only field is the singleton itself. The token and the service come from the inherited
 * getToken() and getService(), so every screen shares them through the one instance returned by
 * getIntence().
 */
public class Request extends BaseRequest {
    /**
     * Private, so getIntence is the only way to get an instance.
     */
    private Request() {

    }

    // 单例私有变量
    private static Request _instance = null;

    public static Request getIntence() {
        // This unlocked check lets every call after the first return at once without taking the
        // lock.
        if (_instance == null) {
            synchronized (Request.class) {
                // Checked again under the lock because two threads can both pass the first check.
                // Only the first to enter creates the instance, and the second finds it already
                // set.
                if (_instance == null) {
                    _instance = new Request();
                }
            }
        }
        return _instance;
    }

    //登录接口
    public Observable<String> loginGet(String username, String password) {
        // The credentials go into a plain map that is handed to the generic get call with the
        // token and path, unlike the other login calls, which pass named arguments.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        // No response code is checked here. Whatever body the server returns, success or failure,
        // reaches the subscriber as text, so the caller has to parse it.
        return getService().get(getToken(), "api/user/userLogin", map).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                // OkHttp's string() reads the whole body and it can be read only once, so the text
                // is taken here and nothing later can read the body again.
                return responseBody.string();
            }
        });
    }

    //获取验证码
    public Observable<String> getSms(String phone) {
        // No token is sent with the phone number. The flatMap below decides success or failure
        // from the server's code alone.
        return getService().getSms("Sms/aliSend", phone).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                // Only exactly 200 counts as success. Any other value, including other 2xx codes,
                // becomes an error whose message is the server's msg, so onError can show that
                // text directly.
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    // The error is a plain Throwable built from msg. If the server sends no msg,
                    // the Throwable's message is null.
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //注册
    public Observable<String> getRegister(String phone, String password, String repassword, String code) {
        // Nothing here compares password with repassword. Both go to "login/reg" as given,
        // together with the SMS code.
        return getService().getRegister("login/reg", phone, password, repassword, code).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //带邀请码注册
    public Observable<String> getRegisterWithInvicode(String phone, String password, String repassword, String code, String invi) {
        // Same "login/reg" path as getRegister, but through a separate service method that also
        // sends invi.
        return getService().getRegisterWithInvicode("login/reg", phone, password, repassword, code, invi).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //短信登录
    public Observable<ResLogin> getYzmLogin(String phone, String code) {
        // Code login sends no token, since it is what produces the ResLogin. A new
        // BaseResponseCode is built for each call.
        return getService().getSmsLogin("login/smsLogin", phone, code).flatMap(new BaseResponseCode<>());
    }

    //密码登录
    public Observable<ResLogin> getPwdLogin(String username, String password) {
        // Same pattern as getYzmLogin, with username and password sent to "login/psdLogin".
        return getService().getPwdLogin("login/psdLogin", username, password).flatMap(new BaseResponseCode<>());
    }

    //轮播图接口 商城接口
    public Observable<List<ResBanner>> getBanner() {
        // The banner and category calls send only the path and no token.
        return getService().getBanner("Mall/getBanner").flatMap(new BaseResponseCode<>());
    }

    //商城分类接口 商城接口
    public Observable<List<ResCategory>> getCategory() {
        return getService().getCategory("Mall/getCategory").flatMap(new BaseResponseCode<>());
    }

    //获取商品列表，根据分类ID获取商品
    public Observable<List<ResGoodsList>> getCategoryGoods(int category_id) {
        // category_id is passed through unchecked. Zero or negative values reach the server
        // unchanged.
        return getService().getCategoryGoods("Mall/getGoods", category_id).flatMap(new BaseResponseCode<>());
    }

    //获取商城首页推荐商品
    public Observable<List<ResGoodsList>> getCategoryGoodsHome() {
        // Reuses the "Mall/getGoods" path of getCategoryGoods through its own service method,
        // sending a fixed 1 where that call sends a caller-chosen id.
        return getService().getCategoryGoodsHome("Mall/getGoods", 1).flatMap(new BaseResponseCode<>());
    }

    //根据关键字搜索商品
    public Observable<List<ResSearch>> getSearchGoodsList(String key) {
        // key is sent as given. An empty key is not filtered out here.
        return getService().getSearchGoodsList("Mall/searchGoods", key).flatMap(new BaseResponseCode<>());
    }

    //获取用户信息
    public Observable<ResUserInfo> getUserInfo() {
        // getToken() runs when this method builds the Observable, not when it is subscribed. So an
        // Observable built before login and subscribed after it still carries the old token.
        return getService().getUserInfo("user/getUserInfo", getToken()).flatMap(new BaseResponseCode<>());
    }

    //修改用户信息
    public Observable<String> changedUserInfo(String nickname, String head, int sex) {
        // sex is an int sent as given. Its allowed values are set by the server.
        return getService().getChangedUserInfo("user/updateUserInfo", getToken(), nickname, head, sex).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //修改支付密码
    public Observable<String> changedPayPwd(String pay_password, String repay_password, String code) {
        // This call sends the repeated pay password and the verification code along with the new
        // pay password, all as given.
        return getService().changedPayPwd("user/updatePayPassword", getToken(), pay_password, repay_password, code).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //修改登录密码
    public Observable<String> changeLoginPwd(String password, String repassword, String code) {
        // Same shape as changedPayPwd, but for the login password on "user/updatePassword". The
        // two passwords are not compared here either.
        return getService().changeLoginPwd("user/updatePassword", getToken(), password, repassword, code).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //消息中心
    public Observable<List<ResMsg>> getMsgList() {
        // Returns the whole notice list. getMessageDetail fetches one entry by its id.
        return getService().getMsgList("index/notice", getToken()).flatMap(new BaseResponseCode<>());
    }

    //收益明细
    public Observable<List<ResShouyiDetail>> getShouyiDetail() {
        // Earnings, withdrawal history and the withdrawal threshold below are all read from
        // "Profit/" paths with only the token.
        return getService().getShouyiDetail("Profit/detail", getToken()).flatMap(new BaseResponseCode<>());
    }

    //提现明细
    public Observable<List<ResCrashHis>> getCrashHis() {
        return getService().getCrashHis("Profit/cashDetail", getToken()).flatMap(new BaseResponseCode<>());
    }

    //提现门槛
    public Observable<ResCrashMenkaner> getCrashMenkaner() {
        return getService().getCrashMenkaner("Profit/cashTip", getToken()).flatMap(new BaseResponseCode<>());
    }

    //优惠券信息
    public Observable<ResYHQ> getYHQInfo() {
        return getService().getYHQInfo("User/countCoupon", getToken()).flatMap(new BaseResponseCode<>());
    }

    //VIP介绍数据
    public Observable<ResVipIntroduce> getVipIntroduceData() {
        return getService().getVipIntroduceData("index/introduce", getToken()).flatMap(new BaseResponseCode<>());
    }

    //购买会员
    public Observable<ResVipBuy> getBuyVip() {
        // No plan or amount is sent. The token alone identifies the buyer.
        return getService().getBuyVip("User/buyMember", getToken()).flatMap(new BaseResponseCode<>());
    }

    //关于我们
    public Observable<ResAbout> getAbout() {
        return getService().getAbout("index/about", getToken()).flatMap(new BaseResponseCode<>());
    }

    //首页关于我们
    public Observable<ResAbout> getAboutIndex() {
        // Shares the getAbout service method with getAbout, differing only in the path
        // "index/company", so both produce a ResAbout.
        return getService().getAbout("index/company", getToken()).flatMap(new BaseResponseCode<>());
    }

    //我的收藏
    public Observable<List<ResCollect>> getCollect(int pagecont) {
        // pagecont is passed through as given, with no bounds check.
        return getService().getCollect("User/getMyFavorites", getToken(), pagecont).flatMap(new BaseResponseCode<>());
    }

    //添加收货地址
    public Observable<String> getAddAddress(String name,
                                            String tel,
                                            String area,
                                            String detail) {
        // Sends four strings as given and returns only the server's msg, not the new address. To
        // see it, the list has to be fetched again through getAddressDetailList.
        return getService().getAddAddress("User/createAddress", getToken(), name, tel, area, detail).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //修改收货地址
    public Observable<String> getChangeAddress(int address_id,
                                               String name,
                                               String tel,
                                               String area,
                                               String detail) {
        // Like getAddAddress, but address_id selects which address "User/updateAddress" applies
        // the four fields to.
        return getService().getChangeAddress("User/updateAddress", getToken(), address_id, name, tel, area, detail).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //查看收货地址
    public Observable<ResAddressDetail> getAddressDetail(int address_id) {
        // address_id picks one address. getAddressDetailList returns the same ResAddressDetail
        // type for every address.
        return getService().getAddressDetail("User/seeAddress", getToken(), address_id).flatMap(new BaseResponseCode<>());
    }

    //我的收货地址列表
    public Observable<List<ResAddressDetail>> getAddressDetailList() {
        return getService().getAddressDetailList("User/getAddressList", getToken()).flatMap(new BaseResponseCode<>());
    }

    //删除收货地址
    public Observable<String> getDeleteAddress(int address_id) {
        // Deleting an address and setting the default one below each send only address_id and
        // report back the server's msg.
        return getService().getDeleteAddress("User/delAddress", getToken(), address_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //设置默认收货地址
    public Observable<String> getChangeDefault(int address_id) {
        return getService().getChangeDefault("User/updateAddressDefault", getToken(), address_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //团队统计
    public Observable<ResTeamTotal> getTeamTotal() {
        return getService().getTeamTotal("user/myTeamV2", getToken()).flatMap(new BaseResponseCode<>());
    }

    //获取商品详情
    public Observable<ResGoodsDetail> getGoodsDetail(int goods_id) {
        // Goods detail sends the token along with goods_id, unlike the public list and search
        // calls above.
        return getService().getGoodsDetail("Mall/seeGoods", getToken(), goods_id).flatMap(new BaseResponseCode<>());
    }

    //商品添加收藏
    public Observable<String> getGoodsAddCollect(int goods_id) {
        // Adding and removing a favourite use separate paths. getGoodsIsCollect reads the current
        // state, so a screen can tell which of the two to call.
        return getService().getAddCollect("Mall/addFavorites", getToken(), goods_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //商品取消收藏
    public Observable<String> getGoodsCancleCollect(int goods_id) {
        return getService().getCancleCollect("Mall/delFavorites", getToken(), goods_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //商品是否已收藏
    public Observable<ResGoodsIsCollect> getGoodsIsCollect(int goods_id) {
        return getService().getIsCollect("Mall/isFavorites", getToken(), goods_id).flatMap(new BaseResponseCode<>());
    }

    //发起的砍价列表
    public Observable<List<ResKanjiaGoods>> getKanjiaGoodsList(int state) {
        // state is sent as given alongside the token, with no check here on its value.
        return getService().getKanjiaGoodsList("user/bargainGoods", getToken(), state).flatMap(new BaseResponseCode<>());
    }

    //购物车商品列表
    public Observable<List<ResCartGoodsData>> getCartGoodsList() {
        // Reads the cart. The calls that follow change it one entry at a time by cart_id, or in
        // bulk through ReqCartDelete.
        return getService().getCartGoodsList("Mall/seeCart", getToken()).flatMap(new BaseResponseCode<>());
    }

    //购物车商品状态选中切换
    public Observable<String> getCartGoodsCheck(int cart_id) {
        // Only cart_id is sent, with no target state, so the call flips the checked state and
        // sending it twice undoes it.
        return getService().getCartGoodsCheck("Mall/setCartCheck", getToken(), cart_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //购物车商品加减
    public Observable<String> getCartGoodsLessOrAdd(int cart_id, int num) {
        // num is sent as given with no range check, so zero or negative values reach
        // "Mall/editCart" unchanged.
        return getService().getCartGoodsLessOrAdd("Mall/editCart", getToken(), cart_id, num).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //购物车商品删除
    public Observable<String> cartGoodsDelete(ReqCartDelete reqCartDelete) {
        // Bulk removal sends a ReqCartDelete body on "Mall/delCart". cartGoodsDeleteSingle uses
        // the same path with one cart_id.
        return getService().cartGoodsDelete("Mall/delCart", getToken(), reqCartDelete).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //购物车商品删除
    public Observable<String> cartGoodsDeleteSingle(int cart_id) {
        return getService().cartGoodsDeleteSingle("Mall/delCart", getToken(), cart_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //砍价规则
    public Observable<ResKanjiaRule> getKanjiaRule() {
        return getService().getKanjiaRule("mall/bargainRule", getToken()).flatMap(new BaseResponseCode<>());
    }

    //加入购物车
    public Observable<String> getAddCart(int goods_id, int goods_spec_id, int cart_num) {
        // cart_num is sent as given, alongside goods_id and goods_spec_id.
        return getService().getAddCart("Mall/addCart", getToken(), goods_id, goods_spec_id, cart_num).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //查看物流信息
    public Observable<ResWuliu2> getWuliuInfo(String orderId) {
        // orderId is a String here, while getOrderDetailInfo takes an int order_id for the same
        // kind of order.
        return getService().getWuliuInfo("Ord/seeExpress", getToken(), orderId).flatMap(new BaseResponseCode<>());
    }

    //订单列表
    public Observable<List<ResOrderListInfo>> getOrderListInfo(int status, int page) {
        // status picks which list comes back. page is passed through unchecked, as in the
        // other paged calls.
        return getService().getOrderListInfo("Ord/myOrders", getToken(), status, page).flatMap(new BaseResponseCode<>());
    }

    //订单详情
    public Observable<ResOrderListInfo> getOrderDetailInfo(int order_id) {
        // Returns a single ResOrderListInfo, the same type as each entry of getOrderListInfo.
        return getService().getOrderDetailInfo("Ord/getOrdersInfo", getToken(), order_id).flatMap(new BaseResponseCode<>());
    }

    //取消订单
    public Observable<String> getCancleOrderInfo(String order_id) {
        // Cancelling, confirming receipt and refunding each take order_id as a String and report
        // only the server's msg.
        return getService().getCancleOrder("Ord/cancelOrders", getToken(), order_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //确认收货

    public Observable<String> getConfirmOrderInfo(String order_id) {
        return getService().getConfirmOrder("Ord/finishOrders", getToken(), order_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //退货
    public Observable<String> getTuikan(String order_id, String des) {
        // des is sent with the order id to "Ord/refundOrders" as given, with no empty or length
        // check.
        return getService().getTuiakn("Ord/refundOrders", getToken(), order_id, des).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //立即购买
    public Observable<ResBuyResults> getBuyRightNow(int is_cart, int goods_id, int goods_spec_id, int num) {
        // Three overloads share "Mall/confirmOrder": this one for a single item, the next adds
        // bargain_id, and the last sends a cart payload.
        return getService().getBuyRightNow("Mall/confirmOrder", getToken(), is_cart, goods_id, goods_spec_id, num).flatMap(new BaseResponseCode<>());
    }

    //立即购买  优惠券
    public Observable<ResBuyResults> getBuyRightNow(int is_cart, int goods_id, int goods_spec_id, int num, int bargain_id) {
        return getService().getBuyRightNow("Mall/confirmOrder", getToken(), is_cart, goods_id, goods_spec_id, num, bargain_id).flatMap(new BaseResponseCode<>());
    }

    //购物车立即购买
    public Observable<ResBuyResults> getBuyRightNow(ReqCartJieSuan reqCartJieSuan) {
        // ReqCartJieSuan carries the cart selection, so is_cart, goods_id, goods_spec_id and num
        // are not passed separately.
        return getService().getBuyRightNow("Mall/confirmOrder", getToken(), reqCartJieSuan).flatMap(new BaseResponseCode<>());
    }

    //获取默认地址
    public Observable<String> getDefaultAddress() {
        // The default address comes back typed as String through BaseResponseCode, not as a
        // ResAddressDetail.
        return getService().getDefaultAddress("User/getDefaultAddress", getToken()).flatMap(new BaseResponseCode<>());
    }

    //话费充值
    public Observable<ResRecharge> getRechargePhone(String tel, String money, int is_coupon) {
        // is_coupon is an int sent as given.
        return getService().getRechargePhone("User/rechargeBill", getToken(), tel, money, is_coupon).flatMap(new BaseResponseCode<>());
    }

    //话费充值
    public Observable<ResRecharge> getRechargePhone(String tel, String money) {
        // Uses a separate service method and sends a fixed 1 where the three-argument form sends
        // is_coupon.
        return getService().getRechargePhone2("User/rechargeBill", getToken(), tel, money, 1).flatMap(new BaseResponseCode<>());
    }

    //订单提交
    public Observable<ResRecharge> getOrderSubmit(ReqOrderSubmit reqOrderSubmit) {
        // Order submission produces a ResRecharge, the same result type as the phone top-up calls
        // above.
        return getService().getOrderSubmit("Mall/orders", getToken(), reqOrderSubmit).flatMap(new BaseResponseCode<>());
    }

    //发起砍价
    public Observable<ResFaqiKanjia> getFaqikanjia(int goods_id, int goods_spec_id) {
        // Starting a bargain sends only goods_id and goods_spec_id, with no quantity.
        return getService().getFaqikanjia("mall/bargain", getToken(), goods_id, goods_spec_id).flatMap(new BaseResponseCode<>());
    }

    //获取提现卡号信息
    public Observable<ResBankInfo> getBankInfo() {
        // Reads the saved withdrawal card with only the token.
        return getService().getBankInfo("Profit/getCashCard", getToken()).flatMap(new BaseResponseCode<>());
    }

    //提现到支付宝
    public Observable<String> getCrashAlipay(String pay_password, String money, String ali_number, String ali_name) {
        // All three withdrawal calls share "Profit/cash". The fixed 1 here, 2 in getCrashWx and 3
        // in getBank set which kind of withdrawal it is, and each sends its own set of fields.
        // money stays a string, so no number parsing or rounding happens on the client.
        return getService().getCrashAlipay("Profit/cash", getToken(), pay_password, money, 1, ali_number, ali_name).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //提现到微信
    public Observable<String> getCrashWx(String pay_password, String money, String wx_number) {
        // Same "Profit/cash" path with the fixed 2, and only wx_number as the account field.
        return getService().getCrashWx("Profit/cash", getToken(), pay_password, money, 2, wx_number).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //提现到银行
    public Observable<String> getBank(String pay_password, String money, String card_name, String card_tel, String card_number) {
        // The fixed 3 marks a bank withdrawal, which sends three card fields: name, phone and
        // number.
        return getService().getBank("Profit/cash", getToken(), pay_password, money, 3, card_name, card_tel, card_number).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //支付
    public Observable<ResZhifuResults> getZhifu(String oid, String pay_password, String type) {
        // type comes from the caller here. The two-argument form fixes it.
        return getService().getZhifu("Pay/pay", getToken(), oid, pay_password, type).flatMap(new BaseResponseCode<>());
    }

    //支付
    public Observable<String> getZhifu(String oid, String pay_password) {
        // type is fixed to "3", and the result is only the server's msg instead of a
        // ResZhifuResults.
        return getService().getZhifu2("Pay/pay", getToken(), oid, pay_password, String.valueOf(3)).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //消息详情
    public Observable<ResMessageDetail> getMessageDetail(int id) {
        // id picks one notice from the list that getMsgList returns.
        return getService().getMessageDetail("index/seeNotice", getToken(), id).flatMap(new BaseResponseCode<>());
    }

    //获取二维码邀请
    public Observable<ResInvationUrl> getInviteUrl() {
        // The invite link is read with only the token.
        return getService().getInviteUrl("user/getInviteUrl", getToken()).flatMap(new BaseResponseCode<>());
    }

    //微信token
    public Observable<WxTokenEntitiy> getWxToken(Map<String, String> map) {
        // Uses the separate WeChat API from NetWork.getApiWx() with a map the caller builds. Its
        // Observable is returned as is, with no code check and no flatMap.
        return NetWork.getApiWx().getWxToken("sns/oauth2/access_token", map);
    }

    //微信 获取用户信息
    public Observable<WxUserInfoEntity> getWxUserInfo(Map<String, String> map) {
        // Same pattern for the WeChat user info. All query keys come from the caller's map.
        return NetWork.getApiWx().getWxUserInfo("sns/userinfo", map);
    }

    //微信登录
    public Observable<ResLogin> getWxLogin(String openid, String nickname, String headimgurl) {
        // Third-party login sends no token. The overloads below add tel and code, and then
        // a password, all on the same "login/thirdLogin" path.
        return getService().getWxLogin("login/thirdLogin", openid, nickname, headimgurl).flatMap(new BaseResponseCode<>());
    }

    //微信登录
    public Observable<ResLogin> getWxLogin(String openid, String nickname, String headimgurl, String tel, String code) {
        return getService().getWxLogin("login/thirdLogin", openid, nickname, headimgurl, tel, code).flatMap(new BaseResponseCode<>());
    }
    //微信登录 带密码
    public Observable<ResLogin> getWxLoginPass(String openid, String password, String tel, String nickname, String headimgurl, String code) {
        // The parameter order here differs from getWxLogin: password and tel come before nickname
        // and headimgurl, and code is last. Callers must match it by position.
        return getService().getWxLoginPass("login/thirdLogin", openid, password, tel, nickname, headimgurl, code).flatMap(new BaseResponseCode<>());
    }

    //砍价回调
    public Observable<String> getKanjiaCallBack(int bargain_id) {
        // Only bargain_id is sent. A non-200 code becomes an error carrying the server's msg, as in
        // the other String calls.
        return getService().getKanjiaCallBack("mall/bargainCallback", getToken(), bargain_id).flatMap(new Function<BaseResponse2, Observable<String>>() {
            @Override
            public Observable<String> apply(BaseResponse2 response2) throws Exception {
                if (response2.getCode() == 200) {
                    return Observable.just(response2.getMsg());
                } else {
                    return Observable.error(new Throwable(response2.getMsg()));
                }
            }
        });
    }

    //微信ID 获取图片
    public Observable<ResWxPic> getWxPic() {
        // Reads the picture tied to the WeChat number from the "Profit/getWxNumber" path.
        return getService().getWxPic("Profit/getWxNumber", getToken()).flatMap(new BaseResponseCode<>());
    }

    //充值记录
    public Observable<List<ResRechargeJiLu>> getRechargeJiLu(int pagecont) {
        // pagecont is passed through as given, as in getCollect.
        return getService().getRechargeJiLu("user/billList", getToken(), pagecont).flatMap(new BaseResponseCode<>());
    }
}
