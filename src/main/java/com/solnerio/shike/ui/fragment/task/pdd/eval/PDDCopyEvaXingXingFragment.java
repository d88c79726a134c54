/*
 * Provides the star-rating step of a copy evaluation: three rows of five heart icons, for goods
 * quality, delivery and seller service. Tapping a heart selects it and every heart before it in
 * that row, and stores the matching score from 1 to 5. The parent screen calls isUpload to require
 * all three scores and getData to collect them as request fields.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PDDCopyEvaXingXingFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
  Unbinder unbinder;
  @BindView(R.id.ll_goods_qulity)
  LinearLayout llGoodsQulity;
  @BindView(R.id.ll_sqeed)
  LinearLayout llSqeed;
  @BindView(R.id.ll_buy_feel)
  LinearLayout llBuyFeel;
  /**
   * Scores stay 0 until the user taps a heart in that row, which is what isUpload checks for.
   */
  private int qutitySize; // 商品评分 1 2 3 4 5
  private int sqeedSize; // 物流评分 1 2 3 4 5
  private int buyfeelSize; // 卖家服务 1 2 3 4 5
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected void initViews() {
    unbinder = ButterKnife.bind(this, getConvertView());
    if (getArguments() != null) {
      // The parent passes the 1-based step number, for example 4 in the copy flow, so the title
      // reads "第4步给试用品打分：".
      int position = getArguments().getInt("position");
      String s = "第" + position + "步";
      tvTitle.setText(s+"给试用品打分：");
    }
    // Types 1, 2 and 3 tell SumNumber which score field each row writes.
    setCommitLayout(llGoodsQulity, 1);   //初始化三项打分
    setCommitLayout(llSqeed, 2);
    setCommitLayout(llBuyFeel, 3);
  }

  /**
   * Rebuilds a row with exactly five hearts; removeAllViews keeps the count at five if the view is
   * built again, which the click handlers rely on when they read children 0 to 4.
   */
  private void setCommitLayout(LinearLayout layout, final int type) {
    final LinearLayout linearLayout = layout;
    linearLayout.removeAllViews();
    for (int i = 0; i < 5; i++) {
      View view = View.inflate(getActivity(), R.layout.layout_heart, null);
      // Captured for each heart so the click handler knows its 0-based index.
      final int index = i;
      ImageView im_heart = (ImageView) view.findViewById(R.id.im_heart);
      im_heart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Every case selects the children below index+1, clears the rest and records index+1;
          // tapping the third heart (index 2) selects children 0 to 2, clears 3 and 4, and stores
          // 3.
          switch (index) {
            case 0:
              for (int j = 0; j < 5; j++) {
                // Selection is set on each inflated heart view's root, not on the clicked
                // ImageView itself.
                View childAt = linearLayout.getChildAt(j);
                if (j < 1) {
                  childAt.setSelected(true);
                } else {
                  childAt.setSelected(false);
                }
              }
              SumNumber(type, index+1);
              break;
            case 1:
              for (int j = 0; j < 5; j++) {
                View childAt = linearLayout.getChildAt(j);
                if (j < 2) {
                  childAt.setSelected(true);
                } else {
                  childAt.setSelected(false);
                }
              }
              SumNumber(type, index+1);
              break;
            case 2:
              for (int j = 0; j < 5; j++) {
                View childAt = linearLayout.getChildAt(j);
                if (j < 3) {
                  childAt.setSelected(true);
                } else {
                  childAt.setSelected(false);
                }
              }
              SumNumber(type, index+1);
              break;
            case 3:
              for (int j = 0; j < 5; j++) {
                View childAt = linearLayout.getChildAt(j);
                if (j < 4) {
                  childAt.setSelected(true);
                } else {
                  childAt.setSelected(false);
                }
              }
              SumNumber(type, index+1);
              break;
            case 4:
              for (int j = 0; j < 5; j++) {
                View childAt = linearLayout.getChildAt(j);
                if (j < 5) {
                  childAt.setSelected(true);
                } else {
                  childAt.setSelected(false);
                }
              }
              SumNumber(type, index+1);
              break;
          }
        }
      });
      linearLayout.addView(view);

    }
  }

  private void SumNumber(int type, int size) { //统计分数
    // An unknown type changes nothing.
    switch (type) {
      case 1:
        qutitySize = size;
        break;
      case 2:
        sqeedSize = size;
        break;
      case 3:
        buyfeelSize = size;
        break;
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  protected void initToolBar(ShiKeToolBar toolBar) {
    super.initToolBar(toolBar);
    toolBar.setVisibility(View.GONE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pdd_copy_eval_xingxing;
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

  }

  @Override
  protected void processClick(View view) {

  }

  @Override
  public Map<String, String> getData() {
    Map<String, String> map = new HashMap<>();
    // Scores are sent as decimal strings such as "3"; an unrated row would send "0", which
    // isUpload prevents.
    map.put("bian_star_s1",qutitySize+"" );
    map.put("bian_star_s2", sqeedSize+"");
    map.put("bian_star_s3", buyfeelSize+"");
    return map;
  }

  @Override
  public boolean isUpload() {
    // Shows the prompt itself, so the parent's submit loop stops without a message of its own.
    if (qutitySize == 0 || sqeedSize == 0 || buyfeelSize == 0) {
      RunUIToastUtils.setToast("请打分");
      return false;
    }
    return true;
  }
}
