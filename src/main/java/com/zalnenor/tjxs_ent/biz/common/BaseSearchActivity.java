/*
 * Hosts a keyword search screen configured by the BaseSearchParam that start passes under the
 * "param" extra. The param's superior value keys the stored history in SearchHistroyDao and
 * decides where a result goes. A search can start from the search button, the keyboard action, a
 * hot tag or a history tag. Each path saves the keyword first and calls postEvent only when
 * saveHistroy returns true. postEvent then either opens TimeOutOrderActivity for superior 3 or
 * posts a CommonSearchEvent and closes this screen.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.timeout.TimeOutOrderActivity;
import com.zalnenor.tjxs_ent.dao.entity.SearchHistroyBean;
import com.zalnenor.tjxs_ent.dao.impl.SearchHistroyDao;
import com.zalnenor.tjxs_ent.event.CommonSearchEvent;
import com.zalnenor.tjxs_ent.model.BaseSearchParam;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseSearchActivity extends BaseActivity {
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;
    @BindView(R.id.ll_search_hot)
    LinearLayout ll_hot;
    @BindView(R.id.tfl_hot)
    TagFlowLayout tag_hot;
    @BindView(R.id.ll_search_histroy)
    LinearLayout ll_histroy;
    @BindView(R.id.tfl_histroy)
    TagFlowLayout tag_histroy;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    private BaseSearchParam param;
    private List<String> hots = new ArrayList<>();
    /**
     * Replaced on each initHistroySearch call; the history tag listener reads this field, so tag
     * positions index the list loaded last.
     */
    private List<SearchHistroyBean> histroys = new ArrayList<>();


    /**
     * param travels as a Parcelable extra and is read back in initEventAndData; the entry
     * transition is applied right after startActivity.
     */
    public static void start(Activity activity, @NonNull BaseSearchParam param){
        Intent intent = new Intent(activity, BaseSearchActivity.class);
        intent.putExtra("param",param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initInject() {
        super.initInject();
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if(intent!=null){
            param = intent.getParcelableExtra("param");
        }
        // param must be present in the intent, because these calls dereference it without a check.
        boolean showHot = param.isShowHot();
        boolean showHistory = param.isShowHistory();
        ll_hot.setVisibility(showHot? View.VISIBLE: View.GONE);
        // initHistroySearch below also hides this block when no history entries are stored.
        ll_histroy.setVisibility(showHistory? View.VISIBLE: View.GONE);
        initEditText();
        initHotSearch();
        initHistroySearch();
        // initEditText attaches its watcher after setting the default text, so the watcher never
        // sees that text; this line sets the clear button's first state from the trimmed default
        // instead.
        fl_clear_search.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim())? View.GONE:View.VISIBLE);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
    }

    @OnClick({R.id.iv_back, R.id.ll_search, R.id.ll_clear_histroy,R.id.fl_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                doCommonBack();
                break;
            case R.id.fl_clear_search:
                et_search.setText("");
                break;
            case R.id.ll_search:
                // Blank input becomes an empty keyword, which is still passed to saveHistroy; its
                // result alone decides whether the search proceeds.
                String keyword = TextUtils.isEmpty(et_search.getText().toString().trim())?"":et_search.getText().toString().trim();
                if(SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(),keyword)){
                    postEvent(keyword);
                }
                break;
            case R.id.ll_clear_histroy:
                SearchHistroyDao.getInstance().clearHistroyBySuperior(param.getSuperior());
                // Reloading after the clear re-queries the store, so the history block hides when
                // no entries remain.
                initHistroySearch();
                break;
        }
    }


    private void initEditText(){
        et_search.setText(param.getDefaultStr());
        tv_tips.setText(param.getHintStr());
        ViewUtil.filterEmojiAndSpecial(et_search,20);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the initial check, this test does not trim, so text made only of spaces
                // shows the clear button.
                fl_clear_search.setVisibility(TextUtils.isEmpty(editable.toString()) ?View.GONE: View.VISIBLE);

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String keyword = TextUtils.isEmpty(et_search.getText().toString().trim())?"":et_search.getText().toString().trim();
                if(SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(),keyword)){
                    postEvent(keyword);
                }
                return true;
            }
        });
    }

    private void initHotSearch(){
        tag_hot.setAdapter(new TagAdapter<String>(hots) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv_hot = (TextView) LayoutInflater.from(BaseSearchActivity.this).inflate(R.layout.item_search_hot,
                        tag_hot,false);
                tv_hot.setText(s);
                return tv_hot;
            }
        });

        tag_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped hot tag's text is saved and passed to postEvent without being copied
                // into et_search. The superior 3 path in postEvent reads et_search rather than
                // keyword.
                if(SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(),hots.get(position))){
                    postEvent(hots.get(position));
                }
                return true;
            }
        });
    }

    private void initHistroySearch(){
        histroys = SearchHistroyDao.getInstance().queryHistroyBySuperior(param.getSuperior());
        // Shown only when the param allows history and the query returned at least one entry.
        ll_histroy.setVisibility(param.isShowHistory() && histroys.size()>0? View.VISIBLE: View.GONE);
        tag_histroy.setAdapter(new TagAdapter<SearchHistroyBean>(histroys) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistroyBean searchHistroyBean) {
                TextView tv_histroy = (TextView) LayoutInflater.from(BaseSearchActivity.this).inflate(R.layout.item_search_histroy,
                        tag_histroy,false);
                tv_histroy.setText(searchHistroyBean.getValue());
                return tv_histroy;
            }
        });

        tag_histroy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag's value is written into et_search first, so the superior 3 path in
                // postEvent, which reads the field, searches for the tapped entry.
                et_search.setText(histroys.get(position).getValue());
                if(SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(),histroys.get(position).getValue())){
                    postEvent(histroys.get(position).getValue());
                }
                return true;
            }
        });
    }

    /**
     * Does nothing when param is null. For superior 3, this screen stays open behind
     * TimeOutOrderActivity with the keyboard hidden. For any other value, the event is posted
     * before the screen closes: through doCommonBack when isNeedFinishAnim is set, otherwise by
     * hiding the keyboard and finishing.
     */
    private void postEvent(String keyword){
        if(param!=null){
            if(param.getSuperior() == 3){
                TimeOutOrderActivity.start(this,et_search.getText().toString().trim(),false);
                ViewUtil.hideInputWindow(this);
            } else{
                EntLib.eventPost(new CommonSearchEvent(param.getSuperior(), keyword));
                if(param.isNeedFinishAnim()){
                    doCommonBack();
                } else{
                    ViewUtil.hideInputWindow(this);
                    finish();
                }
            }
        }
    }
}
