/*
 * Shows one invoice, fetched by the id in the launching Intent, and lets the user save its QR
 * image. The presenter answers with setInvoiceData or showError, and either one closes the loading
 * dialog. When the status is 21 the screen shows the QR group, loads the image and remembers its
 * URL. A long press on the image then downloads it with Glide on an IO thread, copies it into the
 * DCIM Camera folder and shows the saved path on the main thread. The subscription is disposed in
 * onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.FileUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceDetContract;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceDetPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Description ：发票详情
 */
public class InvoiceDetActivity extends BaseActivity implements InvoiceDetContract.View {

    /**
     * Set by the generated members injector in initInject; its results arrive through
     * setInvoiceData and showError.
     */
    @Inject
    InvoiceDetPresenterImpl mInvoiceDetPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_orders)
    TextView tvOrders;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.group_qrcode)
    Group groupQrcode;

    /**
     * Null until a response sets it, so tapping the orders row before the data loads does nothing.
     */
    private ArrayList<InvoiceOrderChooseBean> orders;

    public static void start(Activity activity, long id) {
        Intent intent = new Intent(activity, InvoiceDetActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invoice_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mInvoiceDetPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.invoice_det_title);

        // A missing "id" extra sends 0 to the presenter.
        long id = getIntent().getLongExtra("id", 0);
        showLoadingDialog();
        mInvoiceDetPresenter.getInvoiceData(id);

        // Returning true consumes the long press, so no click follows it.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveBitmap();
                return true;
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mInvoiceDetPresenter.detachView();
        // Null until the first save. Disposing it stops a save still in progress from calling back
        // into a destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private Disposable disposable;
    /**
     * Set only in the status-21 branch of setInvoiceData. While it is null or empty a long press
     * does nothing.
     */
    private String qrcodeUrl;

    private void saveBitmap() {
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            showLoadingDialog();
            // The download and copy run on Schedulers.io(). The toast and the dialog close run on
            // the main thread through observeOn, whether the save succeeds or fails.
            disposable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                    // get() blocks until Glide has fetched or cached the full-size original, which
                    // is why this runs off the main thread.
                    final java.io.File cacheFile = Glide
                            .with(InvoiceDetActivity.this)
                            .downloadOnly()
                            .load(qrcodeUrl)
                            .submit(Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL
                            ).get();
                    // For example, a save at 1700000000000 ms writes <external
                    // storage>/DCIM/Camera/1700000000000.png. The timestamp name keeps each save
                    // from overwriting an earlier one.
                    String sdCard = Environment.getExternalStorageDirectory() + File.separator
                            + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                    File dest = new File(sdCard, System.currentTimeMillis() + ".png");
                    FileUtil.fileChannelCopy(cacheFile, dest);

                    // The absolute path emitted here becomes the toast text.
                    emitter.onNext(dest.getAbsolutePath());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String string) {
                            EntLib.showToast("图片已保存至" + string);
                            dismissLoadingDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failed download or copy closes the dialog and shows a message.
                            EntLib.showToast("图片保存失败");
                            dismissLoadingDialog();
                        }
                    });
        }
    }


    /**
     * Closes the dialog only and shows no message, unlike the other invoice screens.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_orders, R.id.iv_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_orders:
                if (orders != null) {
                    InvoiceOrdersActivity.start(InvoiceDetActivity.this, orders);
                }
                break;
        }
    }

    @Override
    public void setInvoiceData(InvoiceDetResponse response) {
        dismissLoadingDialog();

        if (response != null) {

            InvoiceDetResponse.InfoBean infoBean = response.getInfo();
            if (infoBean != null) {

                tvCompanyName.setText(infoBean.getTitle());
                tvTax.setText(infoBean.getTaxNo());
                tvBank.setText(infoBean.getBank());
                tvBankAccount.setText(infoBean.getBankNo());
                tvAddress.setText(infoBean.getAddress());
                tvPhone.setText(infoBean.getPhone());
                tvEmail.setText(infoBean.getEmail());

            }
            // Only status 21 shows the done icon, reveals the QR group and loads the image. Any
            // other value shows the dealing icon, and the QR group keeps the visibility set by the
            // layout.
            if (response.getStatus() == 21) {
                tvStatus.setText("已开票");
                ivStatus.setImageResource(R.drawable.invoice_status_done);
                groupQrcode.setVisibility(View.VISIBLE);
                qrcodeUrl = response.getQrCodeUrl();
                ImageLoader.load(this, response.getQrCodeUrl(), ivQrCode);
            } else {
                tvStatus.setText("开票中");
                ivStatus.setImageResource(R.drawable.invoice_status_dealing);
            }
            // Formatted the same way as on the apply screen, without the smaller-text span.
            String price = "￥" + StringUtil.formatPrice(response.getAmount());
            tvAmount.setText(price);
            // Replaced by the response's items, which may be null and would then disable the
            // orders link.
            orders = response.getItems();
        }
    }
}
