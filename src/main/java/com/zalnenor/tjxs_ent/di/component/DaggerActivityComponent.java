/*
 * Builds the objects each screen needs and writes them into that screen's fields. A Builder takes
 * an ActivityModule and a parent AppComponent. initialize wraps four module factories in
 * DoubleCheck, so the Activity, Context, PermissionManager and OrderOperUtil are each made once
 * per component and then shared. Every presenter getter, by contrast, makes a new object on each
 * call and pulls the HTTP manager from the parent component at that moment. Each public inject
 * overload hands the screen to a private injectX method, which calls the matching MembersInjector
 * static setters one after another in a fixed order.
 */
package com.zalnenor.tjxs_ent.di.component;

import android.app.Activity;
import android.content.Context;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.biz.appeal.AddAppealActivity;
import com.zalnenor.tjxs_ent.biz.appeal.AddAppealActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs_ent.biz.appeal.AppealDtlActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.appeal.AppealProgressActivity;
import com.zalnenor.tjxs_ent.biz.appeal.AppealProgressActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs_ent.biz.appeal.CreateAppealActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs_ent.biz.appeal.MultiAppealListActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.bill.BillActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.bill.BillContractDetActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillContractDetActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.bill.BillPayDetActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillPayDetActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.contract.ContractConfigActivity;
import com.zalnenor.tjxs_ent.biz.contract.ContractConfigActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.contract.ContractDetailActivity;
import com.zalnenor.tjxs_ent.biz.contract.ContractDetailActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceApplyActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceApplyActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceDetActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceDetActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceHistoryActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceHistoryActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceOrdersActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceOrdersActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.invoice.OrderChooseActivity;
import com.zalnenor.tjxs_ent.biz.invoice.OrderChooseActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.login.ForgetPwdActivity;
import com.zalnenor.tjxs_ent.biz.login.ForgetPwdActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.login.RegisterActivity;
import com.zalnenor.tjxs_ent.biz.login.RegisterActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.ApplyCreditActivity;
import com.zalnenor.tjxs_ent.biz.mine.ApplyCreditActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.ChangeAccountActivity;
import com.zalnenor.tjxs_ent.biz.mine.ChangeAccountActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.FeedBackActivity;
import com.zalnenor.tjxs_ent.biz.mine.FeedBackActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.MineActivity;
import com.zalnenor.tjxs_ent.biz.mine.MineActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.ServiceReportsActivity;
import com.zalnenor.tjxs_ent.biz.mine.ServiceReportsActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.mine.UpdateActivity;
import com.zalnenor.tjxs_ent.biz.mine.UpdatePwdActivity;
import com.zalnenor.tjxs_ent.biz.mine.UpdatePwdActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.msg.MsgSecListActivity;
import com.zalnenor.tjxs_ent.biz.msg.MsgSecListActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.msg.MyMsgDetActivity;
import com.zalnenor.tjxs_ent.biz.msg.MyMsgDetActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.msg.adapter.MsgListView;
import com.zalnenor.tjxs_ent.biz.msg.adapter.MsgSecListView;
import com.zalnenor.tjxs_ent.biz.order.OrderCancelTagsActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderCancelTagsActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderEvaluationActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderEvaluationActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderHistoryActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderHistoryActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderListActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderListActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderPayTypeActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPayTypeActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderPreviewActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPreviewActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderProgressActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderProgressActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.OrderPublishResultActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPublishResultActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs_ent.biz.order.PreviewPDFReportActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.RepairListActivity;
import com.zalnenor.tjxs_ent.biz.order.RepairListActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.RepairRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.RepairRecodeActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.step.StepRecodeActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.CheckRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.DefaultRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.InstallRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.PlaceRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.RepairRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SupportRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SurveyRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.TestingRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.TestingRecodeVOActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.AddressEditActivity;
import com.zalnenor.tjxs_ent.biz.requirement.AddressEditActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.AddressManagerActivity;
import com.zalnenor.tjxs_ent.biz.requirement.AddressManagerActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.ChosenAddressActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ChosenAddressActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.DeviceTypeActivity;
import com.zalnenor.tjxs_ent.biz.requirement.DeviceTypeActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.HistoryAddressActivity;
import com.zalnenor.tjxs_ent.biz.requirement.HistoryAddressActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.LogisticsChosenActivity;
import com.zalnenor.tjxs_ent.biz.requirement.LogisticsChosenActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseDeviceActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseDeviceActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseRequirementActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseRequirementActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.SelectMapActivity;
import com.zalnenor.tjxs_ent.biz.requirement.SelectProjectActivity;
import com.zalnenor.tjxs_ent.biz.requirement.SelectProjectActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.requirement.ServiceTypeActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ServiceTypeActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.splash.SplashActivity;
import com.zalnenor.tjxs_ent.biz.splash.SplashActivity_MembersInjector;
import com.zalnenor.tjxs_ent.biz.timeout.TimeOutOrderActivity;
import com.zalnenor.tjxs_ent.biz.timeout.TimeOutOrderActivity_MembersInjector;
import com.zalnenor.tjxs_ent.di.module.ActivityModule;
import com.zalnenor.tjxs_ent.di.module.ActivityModule_ProvideActivityFactory;
import com.zalnenor.tjxs_ent.di.module.ActivityModule_ProvideContextFactory;
import com.zalnenor.tjxs_ent.di.module.ActivityModule_ProvideOrderOperUtilFactory;
import com.zalnenor.tjxs_ent.di.module.ActivityModule_ProvidePermissionManagerFactory;
import com.zalnenor.tjxs_ent.presenter.impl.AddAppealPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.AddressOprPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.AppealDtlPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ApplyCreditPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.BillOrderListPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.BillPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ChangeAccountPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.CheckServiceTypePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ClientIdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.CommentPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ComplainProgressPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ComplainSubmitPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ContractConfigPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ContractDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.EntInfoPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.EntProjectsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.FeedBackPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ForgetPwdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressNewPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceApplyPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceHistoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.LoginPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.LogisticsChosenPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.MsgListPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.MsgOperPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.MsgTypesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderChoosePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderContinuePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderFilterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderHistoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPublishPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderStatusPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderTracesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.PayPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.PushHistoryReadPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ReleaseRqPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.RepairListPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ServiceReportsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.StepRecodePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.TimeOutConfigPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.TimeOutCountPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpdatePwdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpdateUserInfoPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UserEnterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs_ent.utils.OrderOperUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. Every field is assigned
 * once, in initialize, and never reassigned after that. So each memoized provider keeps its cached
 * object for as long as this component is reachable, and any screen injected through the same
 * component sees those same shared objects.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Lazily created, cached PermissionManager. After its first get(), every receiver in this
   * component gets the one object: Splash, OrderList, ReleaseRequirement, Mine, OrderProgress,
   * EntInfo, AddAppeal, CreateAppeal, TimeOutOrder, ReleaseDevice and the share presenter.
   */
  private Provider<PermissionManager> providePermissionManagerProvider;
  /**
   * Parent component, used only for httpManager(). The value is not cached here; each presenter
   * getter asks the parent again. The parent must therefore stay usable for as long as this
   * component injects screens.
   */
  private AppComponent appComponent;
  /**
   * Cached Activity from the module. It is passed as the first constructor argument to every
   * presenter that needs an Activity, and it is also returned by activity(). Within one component
   * all of these receive the same object.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Cached OrderOperUtil, shared by OrderDetActivity and OrderCancelTagsActivity when both are
   * injected through the same component.
   */
  private Provider<OrderOperUtil> provideOrderOperUtilProvider;
  /**
   * Cached Context, read only when building MsgListView and MsgSecListView. Those views receive
   * this Context rather than the Activity provider's value.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Only build() calls this, and only after checking that both builder fields are set. So
   * initialize never receives a null module or parent. All wiring happens here; nothing is created
   * until a provider's get() is first called.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder on every call. Builders share nothing, so two builders give two
   * components whose cached objects are fully separate.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new presenter on every call, with no caching. MainActivity, OrderListActivity and
   * TimeOutOrderActivity each get their own instance. If httpManager() returns null, checkNotNull
   * throws NullPointerException with this message, and the calling inject method stops part way.
   */
  private OrderOrdersPresenterImpl getOrderOrdersPresenterImpl() {
    return new OrderOrdersPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by MainActivity. Like the other single-argument getters, it fetches the HTTP manager
   * from the parent at call time and fails fast with NullPointerException on null.
   */
  private ClientIdPresenterImpl getClientIdPresenterImpl() {
    return new ClientIdPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MainActivity and MineActivity both take this presenter, but each call builds a separate
   * object, so the two screens never share its state.
   */
  private ArticleUnreadPresenterImpl getArticleUnreadPresenterImpl() {
    return new ArticleUnreadPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds MainActivity, ReleaseRequirementActivity and ReleaseActivity. A new instance is made on
   * each call.
   */
  private OrderPreviewPresenterImpl getOrderPreviewPresenterImpl() {
    return new OrderPreviewPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only MainActivity receives this presenter. It sets it last of its five, so a null HTTP manager
   * in any earlier getter leaves this field unset.
   */
  private TimeOutCountPresenterImpl getTimeOutCountPresenterImpl() {
    return new TimeOutCountPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes only the cached Activity and never calls the parent component. Login injection therefore
   * cannot fail on a null HTTP manager.
   */
  private LoginPresenterImpl getLoginPresenterImpl() {
    return new LoginPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Like the login presenter, it is built from the cached Activity alone, with no HTTP manager
   * argument.
   */
  private ForgetPwdPresenterImpl getForgetPwdPresenterImpl() {
    return new ForgetPwdPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Activity-only presenter, handed to RegisterActivity under its injectUserEnterPresenter setter.
   */
  private UserEnterPresenterImpl getUserEnterPresenterImpl() {
    return new UserEnterPresenterImpl(provideActivityProvider.get());
  }

  /**
   * Only OrderListActivity uses this, as the second presenter it receives.
   */
  private OrderStatusPresenterImpl getOrderStatusPresenterImpl() {
    return new OrderStatusPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only OrderListActivity uses this. It is a new instance per call, like every getter here.
   */
  private OrderFilterPresenterImpl getOrderFilterPresenterImpl() {
    return new OrderFilterPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by type, not by instance, among OrderListActivity, OrderDetActivity and
   * OrderPublishResultActivity. Each of them gets its own object.
   */
  private OrderDetPresenterImpl getOrderDetPresenterImpl() {
    return new OrderDetPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The most widely used getter in this component. OrderList, ServiceType, DeviceType, OrderDet
   * and OrderPublishResult each call it, and each gets a distinct presenter.
   */
  private CategoryPresenterImpl getCategoryPresenterImpl() {
    return new CategoryPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ReleaseRequirementActivity and ReleaseActivity receive this. ReleaseActivity sets it through a
   * setter named injectMCheckPresenterImpl.
   */
  private CheckServiceTypePresenterImpl getCheckServiceTypePresenterImpl() {
    return new CheckServiceTypePresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by OrderDetActivity, MultiAppealListActivity and OrderCancelTagsActivity. A new object is
   * made per call.
   */
  private OrderOperPresenterImpl getOrderOperPresenterImpl() {
    return new OrderOperPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Goes to OrderDetActivity and MultiAppealListActivity, always right after the order-operation
   * presenter in both.
   */
  private OrderComplainsPresenterImpl getOrderComplainsPresenterImpl() {
    return new OrderComplainsPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only MineActivity receives this, after its PermissionManager.
   */
  private UpdateUserInfoPresenterImpl getUpdateUserInfoPresenterImpl() {
    return new UpdateUserInfoPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplied to Mine, OrderPreview, EntInfo, AddAppeal and CreateAppeal. Several of those set it
   * through fields named for image upload, such as injectMUpLoadImgPresenterImpl.
   */
  private UpLoadFilesPresenterImpl getUpLoadFilesPresenterImpl() {
    return new UpLoadFilesPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: UpdatePwdActivity.
   */
  private UpdatePwdPresenterImpl getUpdatePwdPresenterImpl() {
    return new UpdatePwdPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AddressManagerActivity and ChosenAddressActivity both receive this under an
   * injectMHisPresenter setter. The two get separate instances.
   */
  private HistoryAddressPresenterImpl getHistoryAddressPresenterImpl() {
    return new HistoryAddressPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AddressManagerActivity and AddressEditActivity receive this. New per call.
   */
  private AddressOprPresenterImpl getAddressOprPresenterImpl() {
    return new AddressOprPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: FeedBackActivity.
   */
  private FeedBackPresenterImpl getFeedBackPresenterImpl() {
    return new FeedBackPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by type between OrderProgressActivity and TimeOutOrderActivity; separate instances.
   */
  private OrderTracesPresenterImpl getOrderTracesPresenterImpl() {
    return new OrderTracesPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only OrderEvaluationActivity, through its injectMCommentViewPresenter setter.
   */
  private CommentPresenterImpl getCommentPresenterImpl() {
    return new CommentPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * First of the three presenters set on OrderPayTypeActivity.
   */
  private OrderContinuePresenterImpl getOrderContinuePresenterImpl() {
    return new OrderContinuePresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second of the three presenters set on OrderPayTypeActivity.
   */
  private OrderPublishPresenterImpl getOrderPublishPresenterImpl() {
    return new OrderPublishPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Java evaluates arguments left to right. The cached Activity is therefore fetched, and created
   * on first use, before the HTTP manager null check runs. A null HTTP manager still throws after
   * the Activity exists.
   */
  private PayPresenterImpl getPayPresenterImpl() {
    return new PayPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only OrderPreviewActivity receives this, before its upload presenter.
   */
  private ReleaseRqPresenterImpl getReleaseRqPresenterImpl() {
    return new ReleaseRqPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * EntInfoActivity and ReleaseActivity both use this. ReleaseActivity sets it last among its four
   * presenters.
   */
  private EntInfoPresenterImpl getEntInfoPresenterImpl() {
    return new EntInfoPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OrderHistoryActivity and ReleaseActivity receive separate instances of this.
   */
  private OrderHistoryPresenterImpl getOrderHistoryPresenterImpl() {
    return new OrderHistoryPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: ApplyCreditActivity.
   */
  private ApplyCreditPresenterImpl getApplyCreditPresenterImpl() {
    return new ApplyCreditPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two-argument presenter: the cached Activity plus the HTTP manager, in that order. Only
   * AddAppealActivity uses it.
   */
  private AddAppealPresenterImpl getAddAppealPresenterImpl() {
    return new AddAppealPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for AppealDtlActivity only.
   */
  private AppealDtlPresenterImpl getAppealDtlPresenterImpl() {
    return new AppealDtlPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only CreateAppealActivity receives this, between its PermissionManager and upload presenter.
   */
  private ComplainSubmitPresenterImpl getComplainSubmitPresenterImpl() {
    return new ComplainSubmitPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: AppealProgressActivity.
   */
  private ComplainProgressPresenterImpl getComplainProgressPresenterImpl() {
    return new ComplainProgressPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only MyMsgDetActivity uses this, set before the share presenter.
   */
  private MsgOperPresenterImpl getMsgOperPresenterImpl() {
    return new MsgOperPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only getter with three dependencies: the cached Activity, the cached PermissionManager and
   * the HTTP manager. The PermissionManager passed here is the same object any other screen in
   * this component receives.
   */
  private SharePresenterImpl getSharePresenterImpl() {
    return new SharePresenterImpl(provideActivityProvider.get(), providePermissionManagerProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given to HistoryAddressActivity through its injectMHistoryAddressPresenter setter. That screen
   * gets this presenter type, not HistoryAddressPresenterImpl.
   */
  private HistoryAddressNewPresenterImpl getHistoryAddressNewPresenterImpl() {
    return new HistoryAddressNewPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for RepairListActivity only.
   */
  private RepairListPresenterImpl getRepairListPresenterImpl() {
    return new RepairListPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nine screens take this presenter: RepairRecodeActivity and eight view-only record screens.
   * Each gets its own fresh object, so state set by one screen's presenter is never visible to
   * another's.
   */
  private RepairRecodePresenterImpl getRepairRecodePresenterImpl() {
    return new RepairRecodePresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: ChangeAccountActivity, set before its no-argument verification-code
   * presenter.
   */
  private ChangeAccountPresenterImpl getChangeAccountPresenterImpl() {
    return new ChangeAccountPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: ContractDetailActivity.
   */
  private ContractDetPresenterImpl getContractDetPresenterImpl() {
    return new ContractDetPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: ContractConfigActivity.
   */
  private ContractConfigPresenterImpl getContractConfigPresenterImpl() {
    return new ContractConfigPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for OrderChooseActivity only.
   */
  private OrderChoosePresenterImpl getOrderChoosePresenterImpl() {
    return new OrderChoosePresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The invoice presenters here and below all take the cached Activity first and the HTTP manager
   * second. Each serves one invoice screen.
   */
  private InvoiceHistoryPresenterImpl getInvoiceHistoryPresenterImpl() {
    return new InvoiceHistoryPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for InvoiceApplyActivity.
   */
  private InvoiceApplyPresenterImpl getInvoiceApplyPresenterImpl() {
    return new InvoiceApplyPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for InvoiceDetActivity.
   */
  private InvoiceDetPresenterImpl getInvoiceDetPresenterImpl() {
    return new InvoiceDetPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for InvoiceOrdersActivity.
   */
  private InvoiceOrdersPresenterImpl getInvoiceOrdersPresenterImpl() {
    return new InvoiceOrdersPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only MsgListActivity uses this, set before its list view.
   */
  private MsgTypesPresenterImpl getMsgTypesPresenterImpl() {
    return new MsgTypesPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a view, not a presenter, from the cached Context. A new view is made per call, and no
   * HTTP manager is involved.
   */
  private MsgListView getMsgListView() {
    return new MsgListView(provideContextProvider.get());
  }

  /**
   * First of the three members set on MsgSecListActivity.
   */
  private MsgListPresenterImpl getMsgListPresenterImpl() {
    return new MsgListPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Second member set on MsgSecListActivity, before its notification view.
   */
  private PushHistoryReadPresenterImpl getPushHistoryReadPresenterImpl() {
    return new PushHistoryReadPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A view built from the cached Context, like MsgListView; one new view per call.
   */
  private MsgSecListView getMsgSecListView() {
    return new MsgSecListView(provideContextProvider.get());
  }

  /**
   * Single consumer: BillActivity.
   */
  private BillPresenterImpl getBillPresenterImpl() {
    return new BillPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * BillContractDetActivity and BillPayDetActivity both receive this type, through the same setter
   * name, as separate instances.
   */
  private BillOrderListPresenterImpl getBillOrderListPresenterImpl() {
    return new BillOrderListPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for ServiceReportsActivity only.
   */
  private ServiceReportsPresenterImpl getServiceReportsPresenterImpl() {
    return new ServiceReportsPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only TimeOutOrderActivity receives this, right after its PermissionManager.
   */
  private TimeOutConfigPresenterImpl getTimeOutConfigPresenterImpl() {
    return new TimeOutConfigPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for StepRecodeActivity only.
   */
  private StepRecodePresenterImpl getStepRecodePresenterImpl() {
    return new StepRecodePresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Activity plus HTTP manager, for LogisticsChosenActivity only.
   */
  private LogisticsChosenPresenterImpl getLogisticsChosenPresenterImpl() {
    return new LogisticsChosenPresenterImpl(provideActivityProvider.get(),  Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer: SelectProjectActivity. It is the last getter, with the same null-check
   * behaviour as the rest.
   */
  private EntProjectsPresenterImpl getEntProjectsPresenterImpl() {
    return new EntProjectsPresenterImpl(Preconditions.checkNotNull(appComponent.httpManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each module factory only keeps builder.activityModule. DoubleCheck.provider defers the real
   * call until the first get() and returns that cached value after, with locking so that
   * concurrent first calls still yield one object. Nothing is created during initialize, so the
   * order of these assignments does not change when objects come into being.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The same cached Activity serves activity(), the login, password-reset and register
    // presenters, and all the Activity-plus-HTTP presenters.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.providePermissionManagerProvider = DoubleCheck.provider(ActivityModule_ProvidePermissionManagerFactory.create(builder.activityModule));

    // Stored as-is, with no wrapper. Every HTTP-backed getter calls httpManager() on it at use
    // time rather than once here.
    this.appComponent = builder.appComponent;

    // Cached once per component, so two screens injected by the same component share one
    // OrderOperUtil.
    this.provideOrderOperUtilProvider = DoubleCheck.provider(ActivityModule_ProvideOrderOperUtilFactory.create(builder.activityModule));

    // Lazy like the others; only the two message screens ever trigger it.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
  }

  /**
   * The first call creates the module's Activity. Later calls, and every presenter built with it,
   * get that same object.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  /**
   * Java picks the inject overload by the argument's static type. A screen must be passed as its
   * own class, not as a supertype, to reach the matching injectX method.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  @Override
  public void inject(ReleaseRequirementActivity activity) {
    injectReleaseRequirementActivity(activity);
  }

  @Override
  public void inject(ServiceTypeActivity activity) {
    injectServiceTypeActivity(activity);
  }

  @Override
  public void inject(DeviceTypeActivity activity) {
    injectDeviceTypeActivity(activity);
  }

  @Override
  public void inject(OrderDetActivity activity) {
    injectOrderDetActivity(activity);
  }

  /**
   * No members are set; the call returns and leaves the activity exactly as passed.
   */
  @Override
  public void inject(SelectMapActivity activity) {
  }

  @Override
  public void inject(MineActivity activity) {
    injectMineActivity(activity);
  }

  @Override
  public void inject(UpdatePwdActivity activity) {
    injectUpdatePwdActivity(activity);
  }

  @Override
  public void inject(AddressManagerActivity activity) {
    injectAddressManagerActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(OrderProgressActivity activity) {
    injectOrderProgressActivity(activity);
  }

  @Override
  public void inject(OrderEvaluationActivity activity) {
    injectOrderEvaluationActivity(activity);
  }

  @Override
  public void inject(AddressEditActivity activity) {
    injectAddressEditActivity(activity);
  }

  @Override
  public void inject(OrderPayTypeActivity activity) {
    injectOrderPayTypeActivity(activity);
  }

  @Override
  public void inject(ChosenAddressActivity activity) {
    injectChosenAddressActivity(activity);
  }

  @Override
  public void inject(OrderPreviewActivity activity) {
    injectOrderPreviewActivity(activity);
  }

  @Override
  public void inject(EntInfoActivity activity) {
    injectEntInfoActivity(activity);
  }

  @Override
  public void inject(OrderHistoryActivity activity) {
    injectOrderHistoryActivity(activity);
  }

  @Override
  public void inject(ApplyCreditActivity activity) {
    injectApplyCreditActivity(activity);
  }

  /**
   * No members are set here either; the activity is left as passed.
   */
  @Override
  public void inject(UpdateActivity activity) {
  }

  @Override
  public void inject(AddAppealActivity activity) {
    injectAddAppealActivity(activity);
  }

  @Override
  public void inject(AppealDtlActivity activity) {
    injectAppealDtlActivity(activity);
  }

  @Override
  public void inject(CreateAppealActivity activity) {
    injectCreateAppealActivity(activity);
  }

  @Override
  public void inject(AppealProgressActivity activity) {
    injectAppealProgressActivity(activity);
  }

  @Override
  public void inject(MultiAppealListActivity activity) {
    injectMultiAppealListActivity(activity);
  }

  @Override
  public void inject(MyMsgDetActivity activity) {
    injectMyMsgDetActivity(activity);
  }

  @Override
  public void inject(HistoryAddressActivity activity) {
    injectHistoryAddressActivity(activity);
  }

  @Override
  public void inject(OrderCancelTagsActivity activity) {
    injectOrderCancelTagsActivity(activity);
  }

  @Override
  public void inject(RepairListActivity activity) {
    injectRepairListActivity(activity);
  }

  @Override
  public void inject(RepairRecodeActivity activity) {
    injectRepairRecodeActivity(activity);
  }

  @Override
  public void inject(ChangeAccountActivity activity) {
    injectChangeAccountActivity(activity);
  }

  @Override
  public void inject(ContractDetailActivity activity) {
    injectContractDetailActivity(activity);
  }

  @Override
  public void inject(ContractConfigActivity activity) {
    injectContractConfigActivity(activity);
  }

  @Override
  public void inject(OrderChooseActivity activity) {
    injectOrderChooseActivity(activity);
  }

  @Override
  public void inject(InvoiceHistoryActivity activity) {
    injectInvoiceHistoryActivity(activity);
  }

  @Override
  public void inject(InvoiceApplyActivity activity) {
    injectInvoiceApplyActivity(activity);
  }

  @Override
  public void inject(InvoiceDetActivity activity) {
    injectInvoiceDetActivity(activity);
  }

  @Override
  public void inject(InvoiceOrdersActivity activity) {
    injectInvoiceOrdersActivity(activity);
  }

  @Override
  public void inject(TestingRecodeVOActivity activity) {
    injectTestingRecodeVOActivity(activity);
  }

  @Override
  public void inject(CheckRecodeVOActivity activity) {
    injectCheckRecodeVOActivity(activity);
  }

  @Override
  public void inject(DefaultRecodeVOActivity activity) {
    injectDefaultRecodeVOActivity(activity);
  }

  @Override
  public void inject(InstallRecodeVOActivity activity) {
    injectInstallRecodeVOActivity(activity);
  }

  @Override
  public void inject(RepairRecodeVOActivity activity) {
    injectRepairRecodeVOActivity(activity);
  }

  @Override
  public void inject(SurveyRecodeVOActivity activity) {
    injectSurveyRecodeVOActivity(activity);
  }

  @Override
  public void inject(SupportRecodeVOActivity activity) {
    injectSupportRecodeVOActivity(activity);
  }

  @Override
  public void inject(PreviewPDFReportActivity activity) {
    injectPreviewPDFReportActivity(activity);
  }

  @Override
  public void inject(MsgListActivity activity) {
    injectMsgListActivity(activity);
  }

  @Override
  public void inject(MsgSecListActivity activity) {
    injectMsgSecListActivity(activity);
  }

  @Override
  public void inject(BillActivity activity) {
    injectBillActivity(activity);
  }

  @Override
  public void inject(BillContractDetActivity activity) {
    injectBillContractDetActivity(activity);
  }

  @Override
  public void inject(BillPayDetActivity activity) {
    injectBillPayDetActivity(activity);
  }

  @Override
  public void inject(OrderPublishResultActivity activity) {
    injectOrderPublishResultActivity(activity);
  }

  @Override
  public void inject(ServiceReportsActivity activity) {
    injectServiceReportsActivity(activity);
  }

  @Override
  public void inject(TimeOutOrderActivity activity) {
    injectTimeOutOrderActivity(activity);
  }

  @Override
  public void inject(PlaceRecodeVOActivity activity) {
    injectPlaceRecodeVOActivity(activity);
  }

  @Override
  public void inject(StepRecodeActivity activity) {
    injectStepRecodeActivity(activity);
  }

  @Override
  public void inject(ReleaseActivity activity) {
    injectReleaseActivity(activity);
  }

  @Override
  public void inject(ReleaseDeviceActivity activity) {
    injectReleaseDeviceActivity(activity);
  }

  @Override
  public void inject(LogisticsChosenActivity activity) {
    injectLogisticsChosenActivity(activity);
  }

  @Override
  public void inject(SelectProjectActivity activity) {
    injectSelectProjectActivity(activity);
  }

  /**
   * Sets the shared PermissionManager first, then a StaticConfigPresenterImpl made with its
   * no-argument constructor. Splash injection never touches the parent component, so a null HTTP
   * manager cannot break it.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    SplashActivity_MembersInjector.injectMStaticConfigPresenter(instance, new StaticConfigPresenterImpl());
    return instance;
  }

  /**
   * Five setters, each fed by its own httpManager() call. If, for example, the third call gets
   * null, checkNotNull throws there. The orders and client-id presenters stay set, while the
   * unread, preview and time-out presenters stay unset.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMOrdersPresenter(instance, getOrderOrdersPresenterImpl());
    MainActivity_MembersInjector.injectMClientIdPresenter(instance, getClientIdPresenterImpl());
    MainActivity_MembersInjector.injectMArticleUnreadPresenter(instance, getArticleUnreadPresenterImpl());
    MainActivity_MembersInjector.injectMOrderPreviewPresenter(instance, getOrderPreviewPresenterImpl());
    MainActivity_MembersInjector.injectMTimeOutCountPresenter(instance, getTimeOutCountPresenterImpl());
    return instance;
  }

  /**
   * One activity-only presenter; no parent-component access.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMLoginPresenter(instance, getLoginPresenterImpl());
    return instance;
  }

  /**
   * The verification-code presenter comes from a no-argument constructor. ForgetPwd, Register and
   * ChangeAccount each get their own instance of it.
   */
  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    ForgetPwdActivity_MembersInjector.injectMForgetPwdPresenterImpl(instance, getForgetPwdPresenterImpl());
    ForgetPwdActivity_MembersInjector.injectMVCodePresenterImpl(instance, new VCodePresenterImpl());
    return instance;
  }

  /**
   * User-entry presenter from the cached Activity, then a fresh verification-code presenter.
   * Neither touches the HTTP manager.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectUserEnterPresenter(instance, getUserEnterPresenterImpl());
    RegisterActivity_MembersInjector.injectMVCodePresenterImpl(instance, new VCodePresenterImpl());
    return instance;
  }

  /**
   * The PermissionManager is set before the five HTTP presenters, so it stays set even if a later
   * getter throws on a null HTTP manager.
   */
  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    OrderListActivity_MembersInjector.injectManager(instance, providePermissionManagerProvider.get());
    OrderListActivity_MembersInjector.injectMOrdersPresenter(instance, getOrderOrdersPresenterImpl());
    OrderListActivity_MembersInjector.injectMOrderStatusPresenter(instance, getOrderStatusPresenterImpl());
    OrderListActivity_MembersInjector.injectMOrderFilterPresenterImpl(instance, getOrderFilterPresenterImpl());
    OrderListActivity_MembersInjector.injectMOrderDetPresenterImpl(instance, getOrderDetPresenterImpl());
    OrderListActivity_MembersInjector.injectMCategoryPresenterImpl(instance, getCategoryPresenterImpl());
    return instance;
  }

  /**
   * PermissionManager first, then the preview and service-type-check presenters.
   */
  private ReleaseRequirementActivity injectReleaseRequirementActivity(ReleaseRequirementActivity instance) {
    ReleaseRequirementActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    ReleaseRequirementActivity_MembersInjector.injectMOrderPreviewPresenter(instance, getOrderPreviewPresenterImpl());
    ReleaseRequirementActivity_MembersInjector.injectMCheckServiceTypePresenterImpl(instance, getCheckServiceTypePresenterImpl());
    return instance;
  }

  private ServiceTypeActivity injectServiceTypeActivity(ServiceTypeActivity instance) {
    ServiceTypeActivity_MembersInjector.injectMCategoryPresenterImpl(instance, getCategoryPresenterImpl());
    return instance;
  }

  private DeviceTypeActivity injectDeviceTypeActivity(DeviceTypeActivity instance) {
    DeviceTypeActivity_MembersInjector.injectMCategoryPresenterImpl(instance, getCategoryPresenterImpl());
    return instance;
  }

  /**
   * The shared OrderOperUtil is third in the sequence. A null HTTP manager in either of the first
   * two getters leaves it unset along with the rest.
   */
  private OrderDetActivity injectOrderDetActivity(OrderDetActivity instance) {
    OrderDetActivity_MembersInjector.injectMOrderDetPresenter(instance, getOrderDetPresenterImpl());
    OrderDetActivity_MembersInjector.injectMOrderOperPresenter(instance, getOrderOperPresenterImpl());
    OrderDetActivity_MembersInjector.injectMOperUtil(instance, provideOrderOperUtilProvider.get());
    OrderDetActivity_MembersInjector.injectMOrderComplainsPresenter(instance, getOrderComplainsPresenterImpl());
    OrderDetActivity_MembersInjector.injectMCategoryPresenterImpl(instance, getCategoryPresenterImpl());
    return instance;
  }

  /**
   * The upload presenter goes in through a setter named for image upload; the type passed is
   * UpLoadFilesPresenterImpl.
   */
  private MineActivity injectMineActivity(MineActivity instance) {
    MineActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    MineActivity_MembersInjector.injectMUpdateUserInfoPresenterImpl(instance, getUpdateUserInfoPresenterImpl());
    MineActivity_MembersInjector.injectMUpLoadImgPresenterImpl(instance, getUpLoadFilesPresenterImpl());
    MineActivity_MembersInjector.injectMArticleUnreadPresenter(instance, getArticleUnreadPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
    UpdatePwdActivity_MembersInjector.injectMUpdatePwdPresenterImpl(instance, getUpdatePwdPresenterImpl());
    return instance;
  }

  /**
   * Address history first, then address operations; separate objects from those given to other
   * address screens.
   */
  private AddressManagerActivity injectAddressManagerActivity(AddressManagerActivity instance) {
    AddressManagerActivity_MembersInjector.injectMHisPresenter(instance, getHistoryAddressPresenterImpl());
    AddressManagerActivity_MembersInjector.injectMAddressOprPresenterImpl(instance, getAddressOprPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivity_MembersInjector.injectMFeedBackPresenter(instance, getFeedBackPresenterImpl());
    return instance;
  }

  /**
   * The traces presenter is set before the PermissionManager. A null HTTP manager therefore leaves
   * both fields unset.
   */
  private OrderProgressActivity injectOrderProgressActivity(OrderProgressActivity instance) {
    OrderProgressActivity_MembersInjector.injectMOrderTracesPresenter(instance, getOrderTracesPresenterImpl());
    OrderProgressActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    return instance;
  }

  /**
   * The comment presenter goes in through a setter named injectMCommentViewPresenter.
   */
  private OrderEvaluationActivity injectOrderEvaluationActivity(OrderEvaluationActivity instance) {
    OrderEvaluationActivity_MembersInjector.injectMCommentViewPresenter(instance, getCommentPresenterImpl());
    return instance;
  }

  /**
   * Same presenter type as AddressManagerActivity, but a separate instance.
   */
  private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
    AddressEditActivity_MembersInjector.injectMAddressOprPresenterImpl(instance, getAddressOprPresenterImpl());
    return instance;
  }

  /**
   * Continue, publish, then pay. The pay presenter also pulls the cached Activity, which is
   * created here if this is its first use in the component.
   */
  private OrderPayTypeActivity injectOrderPayTypeActivity(OrderPayTypeActivity instance) {
    OrderPayTypeActivity_MembersInjector.injectMOrderContinuePresenter(instance, getOrderContinuePresenterImpl());
    OrderPayTypeActivity_MembersInjector.injectMOrderPublishPresenter(instance, getOrderPublishPresenterImpl());
    OrderPayTypeActivity_MembersInjector.injectMPayPresenter(instance, getPayPresenterImpl());
    return instance;
  }

  /**
   * Single history-address presenter.
   */
  private ChosenAddressActivity injectChosenAddressActivity(ChosenAddressActivity instance) {
    ChosenAddressActivity_MembersInjector.injectMHisPresenter(instance, getHistoryAddressPresenterImpl());
    return instance;
  }

  /**
   * Requirement-release presenter, then upload presenter.
   */
  private OrderPreviewActivity injectOrderPreviewActivity(OrderPreviewActivity instance) {
    OrderPreviewActivity_MembersInjector.injectMReleaseRqPresenterImpl(instance, getReleaseRqPresenterImpl());
    OrderPreviewActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadFilesPresenterImpl());
    return instance;
  }

  /**
   * PermissionManager, then the info and upload presenters.
   */
  private EntInfoActivity injectEntInfoActivity(EntInfoActivity instance) {
    EntInfoActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    EntInfoActivity_MembersInjector.injectMEntInfoPresenterImpl(instance, getEntInfoPresenterImpl());
    EntInfoActivity_MembersInjector.injectMUpLoadImgPresenterImpl(instance, getUpLoadFilesPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
    OrderHistoryActivity_MembersInjector.injectMOrderHistoryPresenter(instance, getOrderHistoryPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private ApplyCreditActivity injectApplyCreditActivity(ApplyCreditActivity instance) {
    ApplyCreditActivity_MembersInjector.injectMApplyCreditPresenter(instance, getApplyCreditPresenterImpl());
    return instance;
  }

  /**
   * The appeal presenter is set before the PermissionManager, so a null HTTP manager leaves all
   * three members unset.
   */
  private AddAppealActivity injectAddAppealActivity(AddAppealActivity instance) {
    AddAppealActivity_MembersInjector.injectMAddAppealPresenter(instance, getAddAppealPresenterImpl());
    AddAppealActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    AddAppealActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadFilesPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private AppealDtlActivity injectAppealDtlActivity(AppealDtlActivity instance) {
    AppealDtlActivity_MembersInjector.injectMAppealDtlPresenter(instance, getAppealDtlPresenterImpl());
    return instance;
  }

  /**
   * PermissionManager, submit presenter, then upload presenter.
   */
  private CreateAppealActivity injectCreateAppealActivity(CreateAppealActivity instance) {
    CreateAppealActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    CreateAppealActivity_MembersInjector.injectMComplainSubmitPresenter(instance, getComplainSubmitPresenterImpl());
    CreateAppealActivity_MembersInjector.injectMUpLoadImgPresenter(instance, getUpLoadFilesPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private AppealProgressActivity injectAppealProgressActivity(AppealProgressActivity instance) {
    AppealProgressActivity_MembersInjector.injectMComplainProgressPresenter(instance, getComplainProgressPresenterImpl());
    return instance;
  }

  /**
   * Order-operation, then complaints; both are new instances.
   */
  private MultiAppealListActivity injectMultiAppealListActivity(MultiAppealListActivity instance) {
    MultiAppealListActivity_MembersInjector.injectMOrderOperPresenter(instance, getOrderOperPresenterImpl());
    MultiAppealListActivity_MembersInjector.injectMOrderComplainsPresenter(instance, getOrderComplainsPresenterImpl());
    return instance;
  }

  /**
   * Both presenters are new, but the share presenter carries the component's shared Activity and
   * PermissionManager inside it.
   */
  private MyMsgDetActivity injectMyMsgDetActivity(MyMsgDetActivity instance) {
    MyMsgDetActivity_MembersInjector.injectMMsgOperPresenter(instance, getMsgOperPresenterImpl());
    MyMsgDetActivity_MembersInjector.injectMSharePresenter(instance, getSharePresenterImpl());
    return instance;
  }

  /**
   * Receives HistoryAddressNewPresenterImpl, not the plain history-address presenter the other
   * address screens use.
   */
  private HistoryAddressActivity injectHistoryAddressActivity(HistoryAddressActivity instance) {
    HistoryAddressActivity_MembersInjector.injectMHistoryAddressPresenter(instance, getHistoryAddressNewPresenterImpl());
    return instance;
  }

  /**
   * The shared OrderOperUtil comes first, so it is set even if the order-operation getter then
   * throws.
   */
  private OrderCancelTagsActivity injectOrderCancelTagsActivity(OrderCancelTagsActivity instance) {
    OrderCancelTagsActivity_MembersInjector.injectMOperUtil(instance, provideOrderOperUtilProvider.get());
    OrderCancelTagsActivity_MembersInjector.injectMOrderOperPresenter(instance, getOrderOperPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private RepairListActivity injectRepairListActivity(RepairListActivity instance) {
    RepairListActivity_MembersInjector.injectMRepairListPresenter(instance, getRepairListPresenterImpl());
    return instance;
  }

  /**
   * Same presenter type as the eight view-only record screens.
   */
  private RepairRecodeActivity injectRepairRecodeActivity(RepairRecodeActivity instance) {
    RepairRecodeActivity_MembersInjector.injectMRepairRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * A fresh verification-code presenter from its no-argument constructor, after the account
   * presenter.
   */
  private ChangeAccountActivity injectChangeAccountActivity(ChangeAccountActivity instance) {
    ChangeAccountActivity_MembersInjector.injectMChangeAccountPresenter(instance, getChangeAccountPresenterImpl());
    ChangeAccountActivity_MembersInjector.injectMVCodePresenter(instance, new VCodePresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private ContractDetailActivity injectContractDetailActivity(ContractDetailActivity instance) {
    ContractDetailActivity_MembersInjector.injectMContractDetPresenter(instance, getContractDetPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private ContractConfigActivity injectContractConfigActivity(ContractConfigActivity instance) {
    ContractConfigActivity_MembersInjector.injectMContractConfigPresenter(instance, getContractConfigPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private OrderChooseActivity injectOrderChooseActivity(OrderChooseActivity instance) {
    OrderChooseActivity_MembersInjector.injectMOrderChoosePresenter(instance, getOrderChoosePresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private InvoiceHistoryActivity injectInvoiceHistoryActivity(InvoiceHistoryActivity instance) {
    InvoiceHistoryActivity_MembersInjector.injectMInvoiceHistoryPresenter(instance, getInvoiceHistoryPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private InvoiceApplyActivity injectInvoiceApplyActivity(InvoiceApplyActivity instance) {
    InvoiceApplyActivity_MembersInjector.injectMInvoiceApplyPresenter(instance, getInvoiceApplyPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private InvoiceDetActivity injectInvoiceDetActivity(InvoiceDetActivity instance) {
    InvoiceDetActivity_MembersInjector.injectMInvoiceDetPresenter(instance, getInvoiceDetPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private InvoiceOrdersActivity injectInvoiceOrdersActivity(InvoiceOrdersActivity instance) {
    InvoiceOrdersActivity_MembersInjector.injectMInvoiceOrdersPresenter(instance, getInvoiceOrdersPresenterImpl());
    return instance;
  }

  /**
   * Gets its own repair-record presenter; nothing is shared with the other record screens.
   */
  private TestingRecodeVOActivity injectTestingRecodeVOActivity(TestingRecodeVOActivity instance) {
    TestingRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * Unlike its sibling record screens, this one's setter is named injectMPresenter, but it
   * receives the same presenter type.
   */
  private CheckRecodeVOActivity injectCheckRecodeVOActivity(CheckRecodeVOActivity instance) {
    CheckRecodeVOActivity_MembersInjector.injectMPresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * Separate repair-record presenter instance.
   */
  private DefaultRecodeVOActivity injectDefaultRecodeVOActivity(DefaultRecodeVOActivity instance) {
    DefaultRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * Separate repair-record presenter instance.
   */
  private InstallRecodeVOActivity injectInstallRecodeVOActivity(InstallRecodeVOActivity instance) {
    InstallRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * Separate repair-record presenter instance.
   */
  private RepairRecodeVOActivity injectRepairRecodeVOActivity(RepairRecodeVOActivity instance) {
    RepairRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * Separate repair-record presenter instance.
   */
  private SurveyRecodeVOActivity injectSurveyRecodeVOActivity(SurveyRecodeVOActivity instance) {
    SurveyRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * Separate repair-record presenter instance.
   */
  private SupportRecodeVOActivity injectSupportRecodeVOActivity(SupportRecodeVOActivity instance) {
    SupportRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * The download presenter comes from a no-argument constructor, so this injection depends on
   * neither the module nor the parent.
   */
  private PreviewPDFReportActivity injectPreviewPDFReportActivity(PreviewPDFReportActivity instance) {
    PreviewPDFReportActivity_MembersInjector.injectMDownLoadFilePresenter(instance, new DownLoadFilePresenterImpl());
    return instance;
  }

  /**
   * Presenter first, then a view built from the cached Context. The Context is created here if
   * this is its first use.
   */
  private MsgListActivity injectMsgListActivity(MsgListActivity instance) {
    MsgListActivity_MembersInjector.injectMMsgTypesPresenter(instance, getMsgTypesPresenterImpl());
    MsgListActivity_MembersInjector.injectMMsgListView(instance, getMsgListView());
    return instance;
  }

  /**
   * The second-level list view is set last, through injectMMsgNotifyView.
   */
  private MsgSecListActivity injectMsgSecListActivity(MsgSecListActivity instance) {
    MsgSecListActivity_MembersInjector.injectMMsgListPresenter(instance, getMsgListPresenterImpl());
    MsgSecListActivity_MembersInjector.injectMPushHistoryReadPresenter(instance, getPushHistoryReadPresenterImpl());
    MsgSecListActivity_MembersInjector.injectMMsgNotifyView(instance, getMsgSecListView());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private BillActivity injectBillActivity(BillActivity instance) {
    BillActivity_MembersInjector.injectMBillPresenter(instance, getBillPresenterImpl());
    return instance;
  }

  /**
   * Same presenter type as BillPayDetActivity, as a separate instance.
   */
  private BillContractDetActivity injectBillContractDetActivity(BillContractDetActivity instance) {
    BillContractDetActivity_MembersInjector.injectMBillOrderListPresenter(instance, getBillOrderListPresenterImpl());
    return instance;
  }

  /**
   * Same presenter type as BillContractDetActivity, as a separate instance.
   */
  private BillPayDetActivity injectBillPayDetActivity(BillPayDetActivity instance) {
    BillPayDetActivity_MembersInjector.injectMBillOrderListPresenter(instance, getBillOrderListPresenterImpl());
    return instance;
  }

  /**
   * Order-detail, then category; the same pair OrderDetActivity also receives.
   */
  private OrderPublishResultActivity injectOrderPublishResultActivity(OrderPublishResultActivity instance) {
    OrderPublishResultActivity_MembersInjector.injectMOrderDetPresenterImpl(instance, getOrderDetPresenterImpl());
    OrderPublishResultActivity_MembersInjector.injectMCategoryPresenterImpl(instance, getCategoryPresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private ServiceReportsActivity injectServiceReportsActivity(ServiceReportsActivity instance) {
    ServiceReportsActivity_MembersInjector.injectMServiceReportsPresenter(instance, getServiceReportsPresenterImpl());
    return instance;
  }

  /**
   * The PermissionManager goes in through a setter named injectManager, before the three HTTP
   * presenters.
   */
  private TimeOutOrderActivity injectTimeOutOrderActivity(TimeOutOrderActivity instance) {
    TimeOutOrderActivity_MembersInjector.injectManager(instance, providePermissionManagerProvider.get());
    TimeOutOrderActivity_MembersInjector.injectMTimeOutConfigPresenter(instance, getTimeOutConfigPresenterImpl());
    TimeOutOrderActivity_MembersInjector.injectMOrderOrdersPresenter(instance, getOrderOrdersPresenterImpl());
    TimeOutOrderActivity_MembersInjector.injectMOrderTracesPresenter(instance, getOrderTracesPresenterImpl());
    return instance;
  }

  /**
   * Separate repair-record presenter instance, like the other view-only record screens.
   */
  private PlaceRecodeVOActivity injectPlaceRecodeVOActivity(PlaceRecodeVOActivity instance) {
    PlaceRecodeVOActivity_MembersInjector.injectMRecodePresenter(instance, getRepairRecodePresenterImpl());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private StepRecodeActivity injectStepRecodeActivity(StepRecodeActivity instance) {
    StepRecodeActivity_MembersInjector.injectMStepRecodePresenter(instance, getStepRecodePresenterImpl());
    return instance;
  }

  /**
   * Four separate presenters, each with its own HTTP manager fetch. The history and info
   * presenters are independent of the ones OrderHistoryActivity and EntInfoActivity receive.
   */
  private ReleaseActivity injectReleaseActivity(ReleaseActivity instance) {
    ReleaseActivity_MembersInjector.injectMOrderHistoryPresenter(instance, getOrderHistoryPresenterImpl());
    ReleaseActivity_MembersInjector.injectMOrderPreviewPresenter(instance, getOrderPreviewPresenterImpl());
    ReleaseActivity_MembersInjector.injectMCheckPresenterImpl(instance, getCheckServiceTypePresenterImpl());
    ReleaseActivity_MembersInjector.injectMEntInfoPresenter(instance, getEntInfoPresenterImpl());
    return instance;
  }

  /**
   * Only the shared PermissionManager is set; no presenter and no parent-component access.
   */
  private ReleaseDeviceActivity injectReleaseDeviceActivity(ReleaseDeviceActivity instance) {
    ReleaseDeviceActivity_MembersInjector.injectMPermissionManager(instance, providePermissionManagerProvider.get());
    return instance;
  }

  /**
   * One Activity-plus-HTTP presenter.
   */
  private LogisticsChosenActivity injectLogisticsChosenActivity(LogisticsChosenActivity instance) {
    LogisticsChosenActivity_MembersInjector.injectMLogisticsChosenPresenter(instance, getLogisticsChosenPresenterImpl());
    return instance;
  }

  /**
   * One HTTP-backed presenter.
   */
  private SelectProjectActivity injectSelectProjectActivity(SelectProjectActivity instance) {
    SelectProjectActivity_MembersInjector.injectMEntProjectsPresenter(instance, getEntProjectsPresenterImpl());
    return instance;
  }

  /**
   * Both fields start null. The setters may be called in any order, and calling one again replaces
   * the earlier value. Example: builder().appComponent(app).activityModule(module).build().
   */
  public static final class Builder {
    /**
     * Becomes the source for all four cached providers once build() runs.
     */
    private ActivityModule activityModule;
    /**
     * Copied into the component, which uses it only for httpManager().
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way in.
     */
    private Builder() {
    }

    /**
     * Both parts are required. The check happens here rather than at first use. With either part
     * missing, build() throws IllegalStateException naming the missing type's canonical name, e.g.
     * "com.zalnenor.tjxs_ent.di.module.ActivityModule must be set", and no component is created.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads both fields once, in initialize. Calling build() again on the same
      // builder gives a second component with its own separate cached objects.
      return new DaggerActivityComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once on a null argument, so a null never reaches
     * build()'s own check. Returns the builder for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same fail-fast null check as the module setter; the parent is stored and the builder
     * returned.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
