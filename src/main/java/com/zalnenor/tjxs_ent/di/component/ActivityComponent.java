/*
 * Declares the Dagger graph for screens: each inject overload fills the @Inject fields of one
 * Activity class, drawing on ActivityModule and on the EntApp and HttpManager bindings that
 * AppComponent exposes. A caller builds one component from an ActivityModule and a built
 * AppComponent, then passes the Activity to the matching overload before any injected field is
 * used. Bindings marked @ActivityScope live as long as that component instance, so they are shared
 * only between injections done through the same instance.
 */
package com.zalnenor.tjxs_ent.di.component;

import android.app.Activity;

import com.zalnenor.tjxs_ent.biz.appeal.AddAppealActivity;
import com.zalnenor.tjxs_ent.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs_ent.biz.appeal.AppealProgressActivity;
import com.zalnenor.tjxs_ent.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs_ent.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillContractDetActivity;
import com.zalnenor.tjxs_ent.biz.bill.BillPayDetActivity;
import com.zalnenor.tjxs_ent.biz.contract.ContractConfigActivity;
import com.zalnenor.tjxs_ent.biz.contract.ContractDetailActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceApplyActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceDetActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceHistoryActivity;
import com.zalnenor.tjxs_ent.biz.invoice.InvoiceOrdersActivity;
import com.zalnenor.tjxs_ent.biz.invoice.OrderChooseActivity;
import com.zalnenor.tjxs_ent.biz.login.ForgetPwdActivity;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.login.RegisterActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.mine.ApplyCreditActivity;
import com.zalnenor.tjxs_ent.biz.mine.ChangeAccountActivity;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity;
import com.zalnenor.tjxs_ent.biz.mine.FeedBackActivity;
import com.zalnenor.tjxs_ent.biz.mine.MineActivity;
import com.zalnenor.tjxs_ent.biz.mine.ServiceReportsActivity;
import com.zalnenor.tjxs_ent.biz.mine.UpdateActivity;
import com.zalnenor.tjxs_ent.biz.mine.UpdatePwdActivity;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity;
import com.zalnenor.tjxs_ent.biz.msg.MsgSecListActivity;
import com.zalnenor.tjxs_ent.biz.msg.MyMsgDetActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderCancelTagsActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderEvaluationActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderHistoryActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderListActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPayTypeActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPreviewActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderProgressActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderPublishResultActivity;
import com.zalnenor.tjxs_ent.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs_ent.biz.order.RepairListActivity;
import com.zalnenor.tjxs_ent.biz.order.RepairRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.TestingRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.requirement.AddressEditActivity;
import com.zalnenor.tjxs_ent.biz.requirement.AddressManagerActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ChosenAddressActivity;
import com.zalnenor.tjxs_ent.biz.requirement.DeviceTypeActivity;
import com.zalnenor.tjxs_ent.biz.requirement.HistoryAddressActivity;
import com.zalnenor.tjxs_ent.biz.requirement.LogisticsChosenActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseDeviceActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseRequirementActivity;
import com.zalnenor.tjxs_ent.biz.requirement.SelectMapActivity;
import com.zalnenor.tjxs_ent.biz.requirement.SelectProjectActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ServiceTypeActivity;
import com.zalnenor.tjxs_ent.biz.splash.SplashActivity;
import com.zalnenor.tjxs_ent.biz.timeout.TimeOutOrderActivity;
import com.zalnenor.tjxs_ent.di.ActivityScope;
import com.zalnenor.tjxs_ent.di.module.ActivityModule;

import dagger.Component;

/**
 * Activity 对应的Component
 * 各个Activity对应的Component依赖于AppComponent
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity binding to anything that depends on this component; since AppComponent
     * exposes only EntApp and HttpManager, the Activity has to be bound in ActivityModule, and
     * Dagger fails the build if it is not.
     */
    Activity activity();

    void inject(LoginActivity activity);

    void inject(ForgetPwdActivity forgetPwdActivity);

    void inject(RegisterActivity registerActivity);

    void inject(UpdatePwdActivity updatePwdActivity);

    /**
     * If an Activity subclass is passed to an overload for its superclass, fields declared only on
     * the subclass stay null, so each injected Activity needs an overload of its own here.
     */
    void inject(MineActivity mineActivity);

    void inject(EntInfoActivity entInfoActivity);

    void inject(ChangeAccountActivity changeAccountActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(MainActivity mainActivity);

    /**
     * Any type these activities inject must come from ActivityModule or from an AppComponent
     * provision method; something provided in AppModule but not exposed through AppComponent
     * cannot be reached and breaks the build.
     */
    void inject(OrderListActivity orderListActivity);

    void inject(UpdateActivity updateActivity);

    void inject(OrderHistoryActivity orderHistoryActivity);

    void inject(ServiceReportsActivity serviceReportsActivity);

    void inject(MultiAppealListActivity multiAppealListActivity);

    void inject(OrderProgressActivity orderProgressActivity);

    void inject(OrderDetActivity orderDetActivity);

    void inject(OrderPayTypeActivity orderPayTypeActivity);

    /**
     * Adding a new Activity means adding an overload here; the order of the overloads has no
     * effect, and a second overload for the same class would not compile.
     */
    void inject(ReleaseActivity releaseActivity);

    void inject(SelectMapActivity selectMapActivity);

    void inject(SplashActivity splashActivity);

    void inject(ReleaseDeviceActivity releaseDeviceActivity);

    void inject(AddAppealActivity addAppealActivity);

    void inject(DeviceTypeActivity deviceTypeActivity);

    void inject(ServiceTypeActivity serviceTypeActivity);

    void inject(ContractConfigActivity contractConfigActivity);

    void inject(ContractDetailActivity contractDetailActivity);

    void inject(BillActivity billActivity);

    void inject(BillPayDetActivity billPayDetActivity);

    void inject(InvoiceApplyActivity invoiceApplyActivity);

    void inject(InvoiceOrdersActivity invoiceOrdersActivity);

    void inject(HistoryAddressActivity historyAddressActivity);

    void inject(ChosenAddressActivity chosenAddressActivity);

    void inject(ApplyCreditActivity applyCreditActivity);

    void inject(InvoiceDetActivity invoiceDetActivity);

    void inject(AppealProgressActivity appealProgressActivity);

    void inject(SelectProjectActivity selectProjectActivity);

    void inject(BillContractDetActivity billContractDetActivity);

    void inject(OrderEvaluationActivity orderEvaluationActivity);

    void inject(OrderChooseActivity orderChooseActivity);

    void inject(ReleaseRequirementActivity releaseRequirementActivity);

    void inject(InvoiceHistoryActivity invoiceHistoryActivity);

    void inject(AppealDtlActivity appealDtlActivity);

    void inject(RepairListActivity repairListActivity);

    void inject(AddressManagerActivity addressManagerActivity);

    void inject(AddressEditActivity addressEditActivity);

    void inject(OrderPublishResultActivity orderPublishResultActivity);

    void inject(CreateAppealActivity createAppealActivity);

    void inject(MsgListActivity msgListActivity);

    void inject(OrderCancelTagsActivity orderCancelTagsActivity);

    void inject(MsgSecListActivity msgSecListActivity);

    void inject(MyMsgDetActivity myMsgDetActivity);

    void inject(OrderPreviewActivity orderPreviewActivity);

    void inject(PreviewPDFReportActivity previewPDFReportActivity);

    /**
     * The view-only record activities below each get a separate overload even where the classes
     * are closely related, since members injection stops at the declared parameter type.
     */
    void inject(RepairRecodeActivity repairRecodeActivity);

    void inject(CheckRecodeVOActivity checkRecodeVOActivity);

    void inject(InstallRecodeVOActivity installRecodeVOActivity);

    void inject(PlaceRecodeVOActivity placeRecodeVOActivity);

    void inject(RepairRecodeVOActivity repairRecodeVOActivity);

    void inject(SupportRecodeVOActivity supportRecodeVOActivity);

    void inject(SurveyRecodeVOActivity surveyRecodeVOActivity);

    void inject(TestingRecodeVOActivity testingRecodeVOActivity);

    void inject(DefaultRecodeVOActivity defaultRecodeVOActivity);

    void inject(TimeOutOrderActivity timeOutOrderActivity);

    void inject(LogisticsChosenActivity logisticsChosenActivity);

    void inject(StepRecodeActivity stepRecodeActivity);

}
