/*
 * Declares the HTTP endpoints the enterprise client calls on its backend: login and account
 * management, push binding and push history, articles, addresses, orders and work orders,
 * complaints, contracts, invoices, bills, credit-balance warnings, and a raw file download.
 * Retrofit builds the implementation at runtime. `@GET` arguments become query parameters, and
 * each `@Body` object is serialized by the converter registered on the Retrofit builder. Most
 * methods return an RxJava 2 `Flowable` of `BaseResponse<T>`, so the builder also needs an RxJava
 * 2 call adapter factory. The two methods returning `Call` are run explicitly by the caller,
 * synchronously or with a callback. Every path starts with "/", so Retrofit resolves it against
 * the host root of the base URL and drops any path segment the base URL carries.
 */
package com.zalnenor.tjxs_ent.http.config;

import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.http.model.BaseParam;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.ArticleReadAllParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.CreditWarnBalanceUpdateParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.DefaultAddressParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.EntInfoUpdateParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.FeedBackParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.ForgetPwdParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.InvoiceApplyParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.LogoutParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.MsgPraiseParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.MsgShareParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderCancelParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderCommentParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderDeleteParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderOperParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderPublishParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.PushBindParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.RemoveAddrParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReportParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.ResetPwdParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.SaveAddressParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.UpdateUserInfoParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.UserChangeAccountParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.UserEnterParam;
import com.zalnenor.tjxs_ent.http.model.response.AddressHistoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.AppealDtlResponse;
import com.zalnenor.tjxs_ent.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs_ent.http.model.response.BaseAdsResponse;
import com.zalnenor.tjxs_ent.http.model.response.BaseUpTokenResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntOrderListResponse;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResp;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.CommentViewResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainSubmitResponse;
import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;
import com.zalnenor.tjxs_ent.http.model.response.ContractConfigResponse;
import com.zalnenor.tjxs_ent.http.model.response.ContractDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.ContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.CreditWarnInfoResponse;
import com.zalnenor.tjxs_ent.http.model.response.DeletePushMsgParam;
import com.zalnenor.tjxs_ent.http.model.response.EngIdentityBean;
import com.zalnenor.tjxs_ent.http.model.response.EntProjectsResponse;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;
import com.zalnenor.tjxs_ent.http.model.response.HisAddressWrapper;
import com.zalnenor.tjxs_ent.http.model.response.HistoryAddressResponse;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceHistoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceLatestMsg;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;
import com.zalnenor.tjxs_ent.http.model.response.LogisticRespons;
import com.zalnenor.tjxs_ent.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs_ent.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs_ent.http.model.response.MsgListResponse;
import com.zalnenor.tjxs_ent.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderFilterResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs_ent.http.model.response.PushBindResponse;
import com.zalnenor.tjxs_ent.http.model.response.PushHistoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairListWrapper;
import com.zalnenor.tjxs_ent.http.model.response.RepairStep;
import com.zalnenor.tjxs_ent.http.model.response.ReportResponse;
import com.zalnenor.tjxs_ent.http.model.response.StartWorkTimeResponse;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs_ent.http.model.response.UpdateUsrInfoResponse;
import com.zalnenor.tjxs_ent.http.model.response.UserEneterResponse;
import com.zalnenor.tjxs_ent.http.model.response.VCodeResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Stateless contract with no implementation of its own. Each returned `Flowable` is cold: every
 * subscription sends a new HTTP request, and nothing is sent until someone subscribes. A query
 * argument passed as null is left out of the URL. A `List` query argument becomes one repeated
 * key=value pair per element, and an empty list adds nothing. Primitive `int`, `long` and `double`
 * parameters are always sent, so 0 reaches the server as "0" and not as an absent filter. The
 * paired endpoints are alternatives: `USER_LOGIN` and `STATIC_LOGIN` hit the same login path, and
 * `REPAIR_DETAIL` and `REPAIR_STEP` hit the same service-detail path. In each pair the methods
 * differ only in how the response is handed back: as a `Flowable`, a `Call`, a raw `String` or a
 * typed body.
 */
public interface HttpApi {

    /**
     * 登录
     */
    @POST("/ent/user/login")
    Flowable<Response<BaseResponse<EntUserInfo>>> USER_LOGIN(@Body LoginParam param);

    /**
     * 登录
     */
    @POST("/ent/user/login")
    Call<BaseResponse<EntUserInfo>> STATIC_LOGIN(@Body LoginParam param);

    /**
     * 发送验证码
     */
    @GET("/user/sendSms")
    Flowable<BaseResponse<VCodeResponse>> USER_SENDSMS(@Query("account") String account
            , @Query("type") int type, @Query("bid") int bid);

    /**
     * 注册
     */
    @POST("/ent/user/register")
    Flowable<BaseResponse<UserEneterResponse>> USER_ENTER(@Body UserEnterParam param);

    /**
     * 上传个人信息
     */
    @POST("/ent/user/update/self")
    Flowable<BaseResponse<UpdateUsrInfoResponse>> UPDATE_USER_INFO(@Body UpdateUserInfoParam param);

    /**
     * 重置密码
     */
    @POST("/ent/user/password/reset")
    Flowable<BaseResponse<Object>> RESET_PWD(@Body ForgetPwdParam param);

    /**
     * 修改密码
     */
    @POST("/ent/user/password/update")
    Flowable<BaseResponse<Object>> UPDATE_PWD(@Body ResetPwdParam param);

    /**
     * 企业申请授信
     */
    @POST("/ent/apply/credit")
    Flowable<BaseResponse<Object>> ENT_APPLY_CREDIT(@Body BaseParam param);

    /**
     * 退出登录
     */
    @POST("/ent/user/logout")
    Flowable<BaseResponse<Object>> USER_LOGOUT(@Body LogoutParam param);

    /**
     * Posts a `UserChangeAccountParam` as the JSON body. The payload is typed as `Object`, so
     * callers can only inspect the `BaseResponse` envelope and should not cast the data to a
     * concrete type. Like every `Flowable` method here, it sends no request until subscribed.
     */
    @POST("/ent/user/changeAccount")
    Flowable<BaseResponse<Object>> USER_CHANGE_ACCOUNT(@Body UserChangeAccountParam param);

    /**
     * 上传id token
     */
    @POST("/push/bind")
    Flowable<BaseResponse<PushBindResponse>> PUSH_BIND(@Body PushBindParam param);

    /**
     * 工程师身份列表
     */
    @GET("/ent/engIdentity/list")
    Flowable<BaseResponse<List<EngIdentityBean>>> ENG_IDENTITY_LIST();

    /**
     * 服务上门时间配置
     */
    @GET("/order/startWorkTime/get")
    Flowable<BaseResponse<StartWorkTimeResponse>> START_WORK_TIME(@Query("channel") int channel);

    /**
     * 静态配置
     */
    @GET("/base/static/config")
    Flowable<BaseResponse<StaticConfigResponse>> STATIC_CONFIG(
            @Query("p") int p, @Query("bid") int bid, @Query("verCode") int verCode, @Query("packageName") String packageName);

    /**
     * 上传文件token
     */
    @GET("/base/upToken")
    Flowable<BaseResponse<BaseUpTokenResponse>> BASE_UPTOKEN();

    /**
     * 轮播广告
     */
    @GET("/base/ads")
    Flowable<BaseAdsResponse> BASE_ADS();

    /**
     * 消息分类列表
     */
    @GET("/article/categories")
    Flowable<BaseResponse<List<MsgTypeResponse>>> ARTICLE_CATEGORIES();

    /**
     * 消息列表
     */
    @GET("/article/articles")
    Flowable<BaseResponse<MsgListResponse>> ARTICLE_ARTICLES(@Query("categoryId") long categoryId
            , @Query("page") int page, @Query("size") int size);

    /**
     * 已读消息(为了更新已读数量)
     */
    @POST("/article/readAll")
    Flowable<BaseResponse<Object>> ARTICLE_READALL(@Body ArticleReadAllParam msgId);

    /**
     * 消息分享
     */
    @POST("/article/share")
    Flowable<BaseResponse<Object>> ARTICLE_SHARE(@Body MsgShareParam msgId);

    /**
     * 消息详情
     */
    @GET("/article/article")
    Flowable<BaseResponse<MsgDetailResponse>> ARTICLE_ARTICLE(@Query("id") long id);

    /**
     * 消息点赞
     */
    @POST("/article/praise")
    Flowable<BaseResponse<Object>> ARTICLE_PRAISE(@Body MsgPraiseParam msgPraiseParam);


    /**
     * 移除地址
     */
    @POST("/address/remove")
    Flowable<BaseResponse<Object>> REMOVE_ADDRESS(@Body RemoveAddrParam param);

    /**
     * 提交地址
     */
    @POST("/address/save")
    Flowable<BaseResponse<Object>> SAVE_ADDRESS(@Body SaveAddressParam param);

    /**
     * 提交意见反馈
     */
    @POST("/user/feedback/submit")
    Flowable<BaseResponse<Object>> USER_FEEDBACK_SUBMIT(@Body FeedBackParam param);

    /**
     * 获取订单详情
     */
    @GET("/order/detail")
    Flowable<BaseResponse<OrderDetResponse>> ORDER_DETAIL(@Query("orderNo") long orderNo);

    /**
     * 获取订单进度
     */
    @GET("/order/traces")
    Flowable<BaseResponse<List<OrderProgressResponse>>> ORDER_TRACES(@Query("orderNo") long orderNo);

    /**
     * 获取上次地址
     */
    @GET("/address/main")
    Flowable<BaseResponse<HistoryAddressResponse>> MAIN_ADDRESS();

    /**
     * 设置选中的位置默认地址
     */
    @POST("/address/main/set")
    Flowable<BaseResponse<Object>> SET_MAIN_ADDRESS(@Body DefaultAddressParam defaultAddressParam);

    /**
     * 地址历史
     */
    @GET("/address/history")
    Flowable<BaseResponse<AddressHistoryResponse>> ADDRESS_HISTORY(@Query("page") int page, @Query("size") int size, @Query("keyword") String keyword);


    /**
     * 获取订单
     */
    @GET("/order/orders2ent")
    Flowable<BaseResponse<OrderOrdersResponse>> ORDER_ORDERS(@Query("status") Integer status
            , @Query("page") int page, @Query("size") int size
            , @Query("keyword") String keyword, @Query("sort") Integer sort
            , @Query("categoryIds") List<Long> categoryIds
            , @Query("deviceTypeIds") List<Long> deviceTypeIds
            , @Query("serviceNames") List<String> serviceNames
    );

    /**
     * 历史订单
     */
    @GET("/order/history")
    Flowable<BaseResponse<OrderHistoryResponse>> ORDER_HISTORY(@Query("lng") double lng, @Query("lat") double lat
            , @Query("page") int page, @Query("size") int size);

    /**
     * 进行下单
     */
    @POST("/order/build")
    Flowable<BaseResponse<OrderContinueResponse>> ORDER_BUILD(@Body ReleaseParam releaseParam);

    /**
     * 确认下单
     */
    @POST("/order/publish")
    Flowable<BaseResponse<Object>> ORDER_PUBLISH(@Body OrderPublishParam param);

    /**
     * 下单预览
     */
    @POST("/order/preview")
    Flowable<BaseResponse<OrderDetResponse>> ORDER_PREVIEW(@Body ReleaseParam releaseParam);

    /**
     * 分类
     */
    @GET("/category")
    Flowable<BaseResponse<List<CategoryResponse>>> CATEGORY(@Query("parentId") long parentId, @Query("channel") long channel, @Query("projectId") Long projectId);

    /**
     * 获取分类
     */
    @GET("/category/config")
    Flowable<BaseResponse<List<CategoryResp>>> CATEGORY_CONFIG();

    /**
     * 继续下单
     */
    @GET("/order/continue")
    Flowable<BaseResponse<OrderContinueResponse>> ORDER_CONTINUE(@Query("src") int src, @Query("orderNo") long orderNo);

    /**
     * 获取历史地址
     */
    @GET("/address/addresses")
    Flowable<BaseResponse<HisAddressWrapper>> HISTORY_ADDRESS(@Query("maxOrMinId") String maxOrMinId, @Query("size") int size);

    /**
     * 上传评论
     */
    @POST("/order/comment")
    Flowable<BaseResponse<Object>> ORDER_COMMENT(@Body OrderCommentParam commentParam);

    /**
     * 获取订单评论
     */
    @GET("/order/comment/view")
    Flowable<BaseResponse<CommentViewResponse>> ORDER_COMMENT_VIEW(
            @Query("orderNo") long orderNo);

    /**
     * 取消标签
     */
    @GET("/order/cancel/tips")
    Flowable<BaseResponse<OrderCancelTagResponse>> ORDER_CANCEL_TAGS(@Query("orderNo") long orderNo);

    /**
     * 订单取消
     */
    @POST("/order/cancel")
    Flowable<BaseResponse<Object>> ORDER_CANCEL(@Body OrderCancelParam param);

    /**
     * 订单删除
     */
    @POST("/order/delete")
    Flowable<BaseResponse<Object>> ORDER_DELETE(@Body OrderDeleteParam param);

    /**
     * 变更单 通过; 投诉单 撤销
     */
    @POST("/order/pass")
    Flowable<BaseResponse<Object>> ORDER_PASS(@Body OrderOperParam param);

    /**
     * 变更单 拒绝;投诉单 拒绝
     */
    @POST("/order/reject")
    Flowable<BaseResponse<Object>> ORDER_REJECT(@Body OrderOperParam param);

    /**
     * 获取订单隐私号
     */
    @GET("/order/dypls/secretNo/get")
    Flowable<BaseResponse<String>> SECRET_NO_GET(@Query("orderNo") long orderNo);

    /**
     * 订单详情
     *
     * @param serviceId 工单ID
     */
    @GET("/order/service/detail")
    Flowable<String> REPAIR_DETAIL(@Query("id") long id, @Query("serviceId") long serviceId, @Query("orderNo") long orderNo);

    /**
     * 订单工单详情
     *
     * @param serviceId 工单ID
     */
    @GET("/order/service/detail")
    Flowable<BaseResponse<RepairStep>> REPAIR_STEP(@Query("id") long id, @Query("serviceId") long serviceId, @Query("orderNo") long orderNo);

    /**
     * 特殊订单
     */
    @GET("/order/orderType/swt/list")
    Flowable<BaseResponse<List<Object>>> SPECIAL_ORDER_TYPE(@Query("serviceIds") List<Long> serviceId);

    /**
     * 获取工单任务
     */
    @GET("/order/service/groups")
    Flowable<BaseResponse<RepairListWrapper>> ORDER_SERVICE_GROUPS(@Query("orderNo") long orderNo);

    /**
     * 获取未读消息
     */
    @GET("/article/unread")
    Flowable<BaseResponse<ArticleUnreadResponse>> ARTICLE_UNREAD();

    /**
     * 获取订单中数量
     */
    @GET("/order/countByTimeout")
    Flowable<BaseResponse<Integer>> ORDER_COUNT_BY_TIMEOUT();

    /**
     * 获取订单状态配置数据
     */
    @GET("/order/status/config")
    Flowable<BaseResponse<List<OrderStatusResponse>>> ORDER_STATUS_CONFIG();

    /**
     * 获取订单中企业可见的订单状态配置数据
     */
    @GET("/order/status/config/timeout")
    Flowable<BaseResponse<List<OrderStatusResponse>>> ORDER_STATUS_CONFIG_TIMEOUT();

    /**
     * 获取服务报告
     */
    @POST("/order/sr/search2ent")
    Flowable<BaseResponse<ReportResponse>> SERVICE_REPORTS(@Body ReportParam param);

    /**
     * 获取筛选条件
     */
    @GET("/order/history/config")
    Flowable<BaseResponse<OrderFilterResponse>> getFilterParam();

    /**
     * 获取物流公司
     */
    @GET("/order/part/logistic/brands")
    Flowable<BaseResponse<List<LogisticRespons>>> LOGISTIC_BRANDS();

    /**
     * Both strings travel as query parameters and are URL-encoded by Retrofit. If either is null,
     * that key is omitted rather than sent empty, so the server receives an incomplete lookup
     * rather than a client-side error. The tracking result comes back wrapped in `BaseResponse`
     * like the other order endpoints.
     */
    @GET("/order/part/logistic/traces")
    Flowable<BaseResponse<LogisticTraceResponse>> LOGISTIC_TRACES(@Query("shipperCode") String shipperCode, @Query("logisticCode") String logisticCode);

    /**
     * 获取投诉信息
     */
    @GET("/complain/detail")
    Flowable<BaseResponse<AppealDtlResponse>> COMPLAIN_DTL(@Query("complainNo") long id);

    /**
     * 上传投诉信息
     */
    @POST("/complain/submit")
    Flowable<BaseResponse<ComplainSubmitResponse>> COMPLAIN_SUBMIT(@Body ComplainSubmitParam complainSubmitParam);

    /**
     * 提交投诉追单
     */
    @POST("/complain/trace/save")
    Flowable<BaseResponse<Object>> ADD_TRACE(@Body TraceParam traceParam);

    /**
     * 投诉进度列表
     */
    @GET("/complain/trace/traces")
    Flowable<BaseResponse<List<ComplainProgressResponse>>> COMPLAIN_TRACES(@Query("complainNo") long complainNo);

    /**
     * 投诉单列表
     */
    @GET("/complain/order")
    Flowable<BaseResponse<ComplainOrderResponse>> COMPLAIN_ORDER(@Query("orderNo") long orderNo);

    /**
     * 投诉单列表
     */
    @GET("/complain/order/complains")
    Flowable<BaseResponse<ArrayList<ComplainsBean>>> COMPLAIN_ORDER_COMPLAINS(@Query("orderNo") long orderNo);


    /**
     * Takes no arguments, so the server must identify the enterprise from the session or headers
     * the HTTP client attaches. The result is the list of projects under the enterprise's contract
     * agreements.
     */
    @GET("/ent/contract/agreement/projects")
    Flowable<BaseResponse<List<EntProjectsResponse>>> ENT_PROJECTS();

    /**
     * Paged device list for one contract agreement. `page` and `size` are primitives and always
     * sent, so a caller that wants the first page must pass whatever index the server treats as
     * first. This interface does not fix that base.
     */
    @GET("/ent/contract/agreement/device/list")
    Flowable<BaseResponse<ContractConfigResponse>> ENT_CONTRACT_AGREEMENT_DEVICE_LIST(@Query("entContractAgreementId") long entContractAgreementId, @Query("page") int page, @Query("size") int size);

    /**
     * Unlike most paths here, this one sits under an "/admin" prefix. It still resolves against
     * the same host root as every other method. It pages the agreements of the contract given by
     * `entContractId`.
     */
    @GET("/admin/ent/contract/agreement/list")
    Flowable<BaseResponse<ContractDetResponse>> ENT_CONTRACT_AGREEMENT_LIST(@Query("entContractId") long entContractId, @Query("page") int page, @Query("size") int size);

    /**
     * `expireStatus` is an `int`, so it is always sent and cannot be left out to mean "all
     * statuses". Any value standing for "no filter" has to be agreed with the server.
     */
    @GET("/ent/contract/list")
    Flowable<BaseResponse<ContractListResponse>> ENT_CONTRACT_LIST(@Query("expireStatus") int expireStatus, @Query("page") int page, @Query("size") int size);

    /**
     * The enterprise id is passed as a `String` under the query key "id". A null id drops the
     * parameter entirely instead of sending an empty value.
     */
    @GET("/ent/info")
    Flowable<BaseResponse<EntResponse>> ENT_INFO(@Query("id") String entId);

    /**
     * Returns the same `EntResponse` type as `ENT_INFO`. A caller can therefore refresh its local
     * enterprise data straight from the update response without issuing a second `ENT_INFO`
     * request.
     */
    @POST("/ent/update")
    Flowable<BaseResponse<EntResponse>> ENT_INFO_UPDATE(@Body EntInfoUpdateParam param);

    /**
     * Takes no arguments and fetches the most recent invoice information for the current user, as
     * the server identifies them.
     */
    @GET("/user/invoice/info/latest")
    Flowable<BaseResponse<InvoiceLatestMsg>> INVOICE_LATEST();

    /**
     * Returns the orders the user can choose from when building an invoice request. The list is
     * unpaged, so the whole set arrives in one response.
     */
    @GET("/user/invoice/orders")
    Flowable<BaseResponse<List<InvoiceOrderChooseBean>>> INVOICE_ORDERS();

    /**
     * Submits an `InvoiceApplyParam` body. The reply carries no typed data, only the
     * `BaseResponse` envelope, so success has to be judged from that envelope.
     */
    @POST("/user/invoice/apply")
    Flowable<BaseResponse<Object>> INVOICE_APPLY(@Body InvoiceApplyParam param);

    /**
     * Looks up one invoice by its numeric id, sent as the query key "id".
     */
    @GET("/user/invoice/detail")
    Flowable<BaseResponse<InvoiceDetResponse>> INVOICE_DETAIL(@Query("id") long id);

    /**
     * Paged invoice history. As with the other paged calls here, `page` and `size` are always
     * present in the query string.
     */
    @GET("/user/invoice/history")
    Flowable<BaseResponse<InvoiceHistoryResponse>> INVOICE_HISTORY(@Query("page") int page, @Query("size") int size);

    /**
     * Takes no arguments and returns the enterprise's bill detail, with the enterprise identified
     * server-side.
     */
    @GET("/bill/ent/detail")
    Flowable<BaseResponse<BillEntDetResponse>> BILL_ENT_DETAIL();

    /**
     * `dateStr` is forwarded verbatim as a query string. This interface does not validate or
     * format it, so the caller must supply whatever date layout the server expects. A null value
     * is omitted from the URL.
     */
    @GET("/bill/ent/contract/list")
    Flowable<BaseResponse<BillEntContractListResponse>> BILL_ENT_CONTRACT_LIST(
            @Query("dateStr") String dateStr, @Query("page") int page, @Query("size") int size);

    /**
     * Another "/admin" path. The Java parameter named `id` is sent as the query key "billEntId",
     * so callers must pass the bill identifier there and not a contract or order id. `type` is a
     * primitive `int` and is always included alongside the paging values.
     */
    @GET("/admin/bill/ent/order/list")
    Flowable<BaseResponse<BillEntOrderListResponse>> BILL_ENT_ORDER_LIST(@Query("billEntId") long id,
                                                                         @Query("contractId") long contractId,
                                                                         @Query("type") int type,
                                                                         @Query("page") int page,
                                                                         @Query("size") int size);

    /**
     * Saves the credit-balance warning settings from the request body. The response data is
     * untyped.
     */
    @POST("/ent/credit/warn/balance/save")
    Flowable<BaseResponse<Object>> CREDIT_WARN_BALANCE_UPDATE(@Body CreditWarnBalanceUpdateParam param);

    /**
     * Reads back the current credit-balance warning settings, typically after
     * `CREDIT_WARN_BALANCE_UPDATE` has been called.
     */
    @GET("/ent/credit/warn/balance/info")
    Flowable<BaseResponse<CreditWarnInfoResponse>> CREDIT_WARN_BALANCE_INFO();

    /**
     * Paged push-message history filtered by an `int` type. Because the type is primitive it is
     * always sent, and there is no way to request all types by leaving it out.
     */
    @GET("/push/history")
    Flowable<BaseResponse<PushHistoryResponse>> PUSH_HISTORY(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * Deletes push history entries using a `DeletePushMsgParam` body. `ARTICLE_DEL` uses the same
     * body type, so a change to that class affects both delete endpoints.
     */
    @POST("/push/history/del")
    Flowable<BaseResponse<Object>> PUSH_HISTORY_DEL(@Body DeletePushMsgParam param);


    /**
     * Marks push history as read in bulk. It shares `PushHistoryReadParam` with
     * `PUSH_HISTORY_READ`, so which fields are filled decides what the server marks. Only the path
     * differs between the two calls.
     */
    @POST("/push/history/readAll")
    Flowable<BaseResponse<Object>> PUSH_HISTORY_READALL(@Body PushHistoryReadParam param);

    /**
     * Single-entry counterpart of `PUSH_HISTORY_READALL`, posting the same `PushHistoryReadParam`
     * body to a different path.
     */
    @POST("/push/history/read")
    Flowable<BaseResponse<Object>> PUSH_HISTORY_READ(@Body PushHistoryReadParam param);

    /**
     * Deletes articles through the same `DeletePushMsgParam` body as `PUSH_HISTORY_DEL`. The
     * response carries only the `BaseResponse` envelope.
     */
    @POST("/article/del")
    Flowable<BaseResponse<Object>> ARTICLE_DEL(@Body DeletePushMsgParam param);

    // 下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
