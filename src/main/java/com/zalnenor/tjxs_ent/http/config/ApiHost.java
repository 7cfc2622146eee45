/*
 * Holds the backend gateway address and the relative request paths as public static final string
 * constants, grouped by feature area such as login, orders, complaints, contracts, messages,
 * articles, addresses and invoices. The class has no state and no methods, so callers only read
 * fields and no call order matters. Each field is a compile-time constant, which Java inlines into
 * every class that reads it, so after a path changes those classes must be recompiled as well.
 */
package com.zalnenor.tjxs_ent.http.config;

/**
 * API接口地址
 */
@SuppressWarnings("WeakerAccess")
public class ApiHost {

    // -----------------------------------------------------------------------------------------
    //1、基础
    public static final String BASE_URL = "https://gateway.example";
    /**
     * Every path begins with a slash and BASE_URL ends without one, so joining them by plain
     * concatenation gives exactly one separator, for example BASE_URL followed by /ent/user/login.
     * Prefixes are mixed even within this block: most paths start with /ent, feedback and SMS
     * start with /user, and the category paths have no module prefix, so copy the exact prefix the
     * server expects rather than a neighbour's.
     */
    public static final String USER_LOGIN = "/ent/user/login";//登录
    public static final String USER_LOGOUT = "/ent/user/logout";//注销登录
    public static final String USER_CHANGE_ACCOUNT = "/ent/user/changeAccount";//切换账号
    public static final String USER_ENTER = "/ent/user/register";//入驻申请
    public static final String USER_FEEDBACK_SUBMIT = "/user/feedback/submit";//提交反馈
    public static final String USER_SENDSMS = "/user/sendSms";//发送短信
    public static final String UPDATE_PWD = "/ent/user/password/update";//更新密码
    public static final String RESET_PWD = "/ent/user/password/reset";//重置密码
    public static final String UPDATE_USER_INFO = "/ent/user/update/self";//更新用户信息
    public static final String CATEGORY_CONFIG = "/category/config";//类目配置
    public static final String CATEGROY = "/category";//类目
    public static final String ENT_INFO = "/ent/info";//获取企业信息
    public static final String ENT_INFO_UPDATE = "/ent/update";//更新企业信息
    public static final String ENT_APPLY_CREDIT = "/ent/apply/credit";//申请额度

    //1、下单相关
    public static final String ORDER_PREVIEW = "/order/preview";//下单预览
    /**
     * ORDER_BUILD shares the /order root with the order section further down, so a change to that
     * root must be made in both places.
     */
    public static final String ORDER_BUILD = "/order/build";//生成订单

    //1、推送
    public static final String PUSH_BIND = "/push/bind";//推送绑定

    //1、报修单 校验
    // -----------------------------------------------------------------------------------------
    public static final String SERVICE_REPORTS = "/order/sr/search2ent";//报修单列表
    /**
     * REPAIR_STEP and REPAIR_DETAIL hold the same string and reach the same endpoint; the values
     * are separate literals, so if the server path moves both must be edited.
     */
    public static final String REPAIR_STEP = "/order/service/detail";//报修单步骤
    public static final String REPAIR_DETAIL = "/order/service/detail";//报修单详情

    //1、决策单列表
    // -----------------------------------------------------------------------------------------
    public static final String LOGISTIC_BRANDS = "/order/part/logistic/brands";//物流品牌
    /**
     * Parts logistics paths sit under /order/part while ORDER_TRACES sits directly under /order,
     * so the two trace constants address different endpoints.
     */
    public static final String LOGISTIC_TRACES = "/order/part/logistic/traces";//配件物流跟踪
    public static final String ORDER_TRACES = "/order/traces";//订单跟踪

    //1、快捷入口
    // -----------------------------------------------------------------------------------------
    public static final String BASE_UPTOKEN = "/base/upToken";//图片上传凭证
    public static final String BASE_ADS = "/base/ads";//广告

    //1、投诉
    // -----------------------------------------------------------------------------------------
    public static final String ADD_TRACE = "/complain/trace/save";//写跟踪记录
    public static final String COMPLAIN_DTL = "/complain/detail";//投诉详情
    public static final String COMPLAIN_TRACES = "/complain/trace/traces";//投诉跟踪记录
    public static final String COMPLAIN_ORDER = "/complain/order";//订单投诉
    public static final String COMPLAIN_SUBMIT = "/complain/submit";//投诉提交
    public static final String COMPLAIN_ORDER_COMPLAINS = "/complain/order/complains";//订单的投诉记录
    //---------------------------------------------------------------------------------------------
    public static final String BILL_ENT_ORDER_LIST = "/admin/bill/ent/order/list";//对帐单明细

    //1、合同 协议价
    // ---------------------------------------------------------------------------------------------
    public static final String ENT_CONTRACT_LIST = "/ent/contract/list";//合同列表
    public static final String ENT_CONTRACT_AGREEMENT_LIST = "/admin/ent/contract/agreement/list";//协议列表
    public static final String ENT_PROJECTS = "/ent/contract/agreement/projects";//项目列表
    public static final String ENT_CONTRACT_AGREEMENT_DEVICE_LIST = "/ent/contract/agreement/device/list";//设备计价详情
    public static final String BILL_ENT_DETAIL = "/bill/ent/detail";//对账单汇总详情
    public static final String BILL_ENT_CONTRACT_LIST = "/bill/ent/contract/list";//合同下对账单汇总详情

    //1、账户
    // ---------------------------------------------------------------------------------------------
    public static final String CREDIT_WARN_BALANCE_INFO = "/ent/credit/warn/balance/info";//获取预警信息
    /**
     * The warning read and write paths differ only in their last segment, info versus save, under
     * the same /ent/credit/warn/balance root.
     */
    public static final String CREDIT_WARN_BALANCE_UPDATE = "/ent/credit/warn/balance/save";//修改预警额度

    // ---------------------------------------------------------------------------------------------
    public static final String HISTORY_ADDRESS = "/address/addresses";//历史地址

    //5、消息
    // ---------------------------------------------------------------------------------------------
    public static final String STATIC_CONFIG = "/base/static/config";//获取静态配置
    public static final String PUSH_HISTORY = "/push/history";//获取推送历史
    public static final String PUSH_HISTORY_READ = "/push/history/read";//推送阅读
    public static final String PUSH_HISTORY_READALL = "/push/history/readAll";//推送全部阅读
    /**
     * The four push history paths share the /push/history root, and PUSH_HISTORY itself is that
     * bare root.
     */
    public static final String PUSH_HISTORY_DEL = "/push/history/del";//删除推送

    //5、文章相关
    // ---------------------------------------------------------------------------------------------
    public static final String ARTICLE_CATEGORIES = "/article/categories";//文章类型
    public static final String ARTICLE_ARTICLES = "/article/articles";//文章列表
    public static final String ARTICLE_ARTICLE = "/article/article";//文章详情
    public static final String ARTICLE_SHARE = "/article/share";//文章分享地址
    public static final String ARTICLE_UNREAD = "/article/unread";//文章未读
    public static final String ARTICLE_READALL = "/article/readAll";//文章全部阅读
    public static final String ARTICLE_DEL = "/article/del";//文章删除
    /**
     * All article paths share /article; ARTICLE_ARTICLE and ARTICLE_ARTICLES differ only by the
     * trailing s.
     */
    public static final String ARTICLE_PRAISE = "/article/praise";//文章点赞

    //5、地址相关-- 共用
    // ---------------------------------------------------------------------------------------------
    public static final String ADDRESS_HISTORY = "/address/history";//历史地址记录
    public static final String MAIN_ADDRESS = "/address/main";//主要地址
    public static final String SAVE_ADDRESS = "/address/save";//保存地址
    public static final String SET_MAIN_ADDRESS = "/address/main/set";//设置主要地址
    public static final String REMOVE_ADDRESS = "/address/remove";//移除地址


    //8、订单
    // ---------------------------------------------------------------------------------------------
    public static final String ORDER_CANCEL_TAGS = "/order/cancel/tips";//取消订单提示列表
    public static final String ORDER_DETAIL = "/order/detail";//订单详情
    public static final String ORDER_COMMENT = "/order/comment";//订单评价
    public static final String ORDER_COMMENT_VIEW = "/order/comment/view";//查看订单评价
    public static final String ORDER_CANCEL = "/order/cancel";//订单取消
    public static final String ORDER_REJECT = "/order/reject";//订单驳回
    public static final String ORDER_PASS = "/order/pass";//订单通过
    public static final String ORDER_ORDERS = "/order/orders2ent";//订单列表

    public static final String ORDER_SERVICE_GROUPS = "/order/service/groups";//报修单分组
    public static final String ORDER_DELETE = "/order/delete";//订单删除
    public static final String ORDER_PUBLISH = "/order/publish";//订单发布

    // ---------------------------------------------------------------------------------------------

    public static final String ORDER_COUNT_BY_TIMEOUT = "/order/countByTimeout";//超时订单数量
    public static final String ORDER_CONTINUE = "/order/continue";//订单追加
    //---------------------------------------------------------------------------------------------
    public static final String ORDER_STATUS_CONFIG = "/order/status/config";//获取订单状态配置
    /**
     * This path extends the ORDER_STATUS_CONFIG path with /timeout, so moving the parent path on
     * the server affects both.
     */
    public static final String ORDER_STATUS_CONFIG_TIMEOUT = "/order/status/config/timeout";//订单超时时间状态配置
    public static final String ORDER_HISTORY = "/order/history";//查找历史订单
    //历史订单筛选配置
    public static final String ORDER_FILTER = "/order/history/config";
    public static final String START_WORK_TIME = "/order/startWorkTime/get";//获取开工时间
    public static final String SPECIAL_ORDER_TYPE = "/order/orderType/swt/list";//特殊订单类型

    public static final String SECRET_NO_GET = "/order/dypls/secretNo/get";//获取隐私号码

    public static final String REPORT_DOWNLOAD = "/admin/manage/sr/download";//下载批量报工单


    //发票相关
    //发票已开发票订单列表
    public static final String INVOICE_ORDERS = "/user/invoice/orders";

    //发送开发票请求
    public static final String INVOICE_APPLY = "/user/invoice/apply";

    //获取最后一次填写的发票信息
    public static final String INVOICE_LATEST = "/user/invoice/info/latest";

    // 获取订单发票申请详情
    public static final String INVOICE_DETAIL = "/user/invoice/detail";

    //发票历史
    public static final String INVOICE_HISTORY = "/user/invoice/history";
}
