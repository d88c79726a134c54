/*
 * Builds a sequence of task-step screens from the step names carried by a TradeBean passed in the
 * arguments. initViews maps each step name to a code, then each code to a helper. The helper
 * inflates a frame container, gives it its own id, adds it to the layout and queues a child
 * fragment into it, all inside one child transaction committed at the end. Each child gets the
 * bean under "copy" and a 1-based "position", and many are also collected in fragmentList for
 * getFragmentList. A qnzgFailed flag, saved with the instance state, lets qnzgFailed() later
 * insert the order-info step that initViews left out.
 */
package com.solnerio.shike.apply;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.Apply.BaseApplyContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.fragment.task.AddGoodsFragment;
import com.solnerio.shike.ui.fragment.task.AnswerBydeatailFragment;
import com.solnerio.shike.ui.fragment.task.ChatFragment;
import com.solnerio.shike.ui.fragment.task.Check3GoodsFragment;
import com.solnerio.shike.ui.fragment.task.CheckStoreNameFragment;
import com.solnerio.shike.ui.fragment.task.CollectFocusFragent;
import com.solnerio.shike.ui.fragment.task.CollectionGoodsFragment;
import com.solnerio.shike.ui.fragment.task.DiscountFragment;
import com.solnerio.shike.ui.fragment.task.FindGoogsCartFragment;
import com.solnerio.shike.ui.fragment.task.FindTwoShopTrolleyFragment;
import com.solnerio.shike.ui.fragment.task.FragmentCopyKouling;
import com.solnerio.shike.ui.fragment.task.FragmentCopyKoulingAddPic;
import com.solnerio.shike.ui.fragment.task.GiftFragment;
import com.solnerio.shike.ui.fragment.task.GoodsCompareFragment;
import com.solnerio.shike.ui.fragment.task.HintMessageFragment;
import com.solnerio.shike.ui.fragment.task.KeyBoardFragment;
import com.solnerio.shike.ui.fragment.task.LikesTaskFragment;
import com.solnerio.shike.ui.fragment.task.OrderTwoInfoFragment;
import com.solnerio.shike.ui.fragment.task.PayOrderWayFragment;
import com.solnerio.shike.ui.fragment.task.SearchKeyWordFragment;
import com.solnerio.shike.ui.fragment.task.ShareKoulinFragment;
import com.solnerio.shike.ui.fragment.task.TaoKouLinFragment;
import com.solnerio.shike.ui.fragment.task.jd.AddGoodsCrtFragment;
import com.solnerio.shike.ui.fragment.task.jd.AnswerKeyWordsJdlFragment;
import com.solnerio.shike.ui.fragment.task.jd.CollectPicFragment;
import com.solnerio.shike.ui.fragment.task.jd.CopyAddressFragment;
import com.solnerio.shike.ui.fragment.task.jd.FindGoodByCrtFragment;
import com.solnerio.shike.ui.fragment.task.jd.GoodAddressFragment;
import com.solnerio.shike.ui.fragment.task.jd.HintJdMessageFragment;
import com.solnerio.shike.ui.fragment.task.jd.OrderInfoFragment;
import com.solnerio.shike.ui.fragment.task.jd.ReadomFragment;
import com.solnerio.shike.ui.fragment.task.jd.SearchKeyWordOfJdFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDBuyGoodsFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDCheckGoodsByTklFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDCheckGoodsFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDCollectGoodsFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDCopyTklOpenAppFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDFindGoodsAndCheckFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDFindGoodsByCarFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDOrdlerInfoFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDShareGoodsWechatCricleFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDThreeFindGoodsFragment;
import com.solnerio.shike.ui.fragment.task.pdd.PDDThreeFindGoodsLinkFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*首页任务点击后基础fragment显示不同子类
 */
public class BaseTodayWorkFragment extends BaseFragment  implements BaseApplyContracts.ApplayView {


    /**
     * Parent of every step container: each helper appends one container here, while qnzgFailed()
     * inserts one at a chosen index.
     */
    LinearLayout layout;
    /**
     * Step fragments gathered for outside access; only some helpers add to it, and each entry must
     * implement EditAbleTaskStepsInterFace. The retained instance keeps this list between views,
     * which is why initViews empties it first.
     */
    public List<EditAbleTaskStepsInterFace> fragmentList=new ArrayList<>();
    /**
     * Set by initViews each time a view is built and released in onDestroyView, so every view gets
     * a fresh binding.
     */
    Unbinder unbinder;
    /**
     * Read from the "orderBean" argument in getLayoutId and handed to every step fragment under
     * the key "copy".
     */
    private TradeBean orderBean;
    /**
     * Step names in display order, taken from orderBean. initViews may reorder it in place when it
     * moves fabulous_goods, and qnzgFailed() looks up indexes in it.
     */
    private List<String> shopStyle;
    /**
     * Set by qnzgFailed() and saved under "qnzgFailed"; while true, getLayoutId writes "0" into
     * the bean's is_qnzg value each time it reads the bean.
     */
    private boolean qnzgFailed ;

    /**
     * Restores the flag before the base class runs. On a first creation the bundle is null and the
     * field keeps its default false; a bundle without the key also yields false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
           qnzgFailed =savedInstanceState.getBoolean("qnzgFailed",false);
        }

        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes while its view is
        // destroyed and rebuilt. So shopStyle, orderBean and qnzgFailed carry over, and initViews
        // and onDestroyView must reset per-view state.
        setRetainInstance(true);
    }

    /**
     * Writes the flag under the same key onCreate reads, so a recreated instance still knows the
     * fallback was taken.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("qnzgFailed", qnzgFailed);
        super.onSaveInstanceState(outState);
    }

    /**
     * Rebuilds the step column: binds views, resets fragmentList, reads the step names and queues
     * every step fragment into one child transaction. Positions come from j+i+1, where i is the
     * list index and j counts skipped order-info steps downward. With no step list it returns
     * before any transaction is begun.
     */
    @Override
    protected void initViews() {
        // Bound to the convert view each time the view is built; binding happens before the early
        // return, so onDestroyView always has an unbinder once this method has run.
        unbinder = ButterKnife.bind(this,getConvertView());
        // Without this clear, each rebuild of the view would append a second set of entries after
        // the ones from the previous view.
        fragmentList.clear();
        // orderBean comes from getLayoutId; when it is null, shopStyle keeps whatever value it
        // already held from an earlier build.
        if (orderBean != null) {
            shopStyle= orderBean.getSteps();
        }
        if (shopStyle==null)return;
        // Commit happens only after the loop, so the findFragmentByTag lookups during the loop
        // find children from earlier commits, not ones queued earlier in this same pass.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Offset on every position: it drops by one each time an order-info step is skipped for a
        // qnzg order, so later steps close the gap. Example: search_key_word, order_info, reminder
        // with isQnzg() true give positions 1, none, and -1+2+1 = 2.
        int j = 0;
        for (int i = 0; i < shopStyle.size(); i++) {
            String stepName=shopStyle.get(i);
            // An unrecognised step name keeps stepCode at -1. That matches no case in the second switch,
            // so no view is added, yet it still uses up one value of i and so one position number.
            int stepCode = -1;
            // Maps each step name to an internal code used only by the second switch below, so a
            // new step needs a case in both switches and a helper.
            switch (stepName){
                case "search_key_word":
                    stepCode=1;
                    break;
                case "answer_key_words":
                    stepCode=7;
                    break;
                case "upload_goods_shop_photo":
                    stepCode=10;
                    break;
                case "order_info_jd":
                    stepCode=26;
                    break;
                case "order_info":
                    stepCode=11;
                    break;
                case "order_info_ticket":
                    stepCode=12;
                    break;
                case "talking_photo":
                    stepCode=13;
                    break;
                case "send_gift_vip":
                    stepCode=28;
                    break;
                case "copy_koulin":
                    stepCode=14;
                    break;
                case "check_shopName":
                    stepCode=6;
                    break;
                case "compare_goods":
                    stepCode=0;
                    break;
                // check_koulin also pulls in the fabulous_goods step when the list holds it; see
                // case 2 below.
                case "check_koulin":
                    stepCode=2;
                    break;
                case "add_taobao_car":
                    stepCode=3;
                    break;
                case "upload_goods_shop_photo_jd":
                    stepCode=24;
                    break;
                case "search_accordingShopCar":
                    stepCode=5;
                    break;
                case "answer_key_words_jd":
                    stepCode=27;
                    break;
                case "search_car_keyWord":
                    stepCode=15;
                    break;
                case "send_gift_goods":
                    stepCode=29;
                    break;
                case "search_key_word_jd":
                    stepCode=18;
                    break;
                case "reminder_jd":
                    stepCode=25;
                    break;
                case "discount":
                    stepCode=30;
                    break;
                case "reminder":
                    stepCode=9;
                    break;
                // When a check_koulin step comes earlier, case 2 has already moved this name right
                // after it and handled it, and the loop steps past that index.
                case "fabulous_goods":
                    stepCode=31;
                    break;
                case "competitor":
                    stepCode=32;
                    break;
                case "payMoney_way":
                    stepCode=8;
                    break;
                case "share_koulin":
                    stepCode=17;
                    break;
                case "keyword_img":
                    stepCode=16;
                    break;
                case "othersGoods_koulin":
                    stepCode=4;
                    break;
                case "upload_goods_shop_photo_pdd":
                    stepCode=34;
                    break;
                case "upload_share_pdd":
                    stepCode=43;
                    break;
                case "search_accordingShopCar_jd":
                    stepCode=23;
                    break;
                case "check_url_jd":
                    stepCode=19;
                    break;
                case "copy_url_pdd":
                    stepCode=33;
                    break;
                case "copy_url_jd":
                    stepCode=20;
                    break;
                case "search_link_accordingShopCar_pdd":
                    stepCode=38;
                    break;
                case "add_shop_car_jd":
                    stepCode=21;
                    break;
                case "othersGoods_img_pdd":
                    stepCode=37;
                    break;
                case "othersGoods_link_img_pdd":
                    stepCode=35;
                    break;
                case "othersGoods_url":
                    stepCode=22;
                    break;
                case "search_key_word_pdd":
                    stepCode=36;
                    break;
                case "check_title_pdd":
                    stepCode=40;
                    break;
                case "search_accordingShopCar_pdd":
                    stepCode=39;
                    break;
                case "order_info_pdd":
                    stepCode=42;
                    break;
                case "buy_sure_goods_pdd":
                    stepCode=41;
                    break;

            }
            // Dispatches on the code; most cases add one container and fragment at position j+i+1,
            // case 2 may add two, and cases 11 and 12 may add none.
            switch (stepCode){
                case 0:
                    compareGoods(transaction,j+i+1);
                    break;
                case 1:
                    searchKey(transaction,j+i+1);
                    break;
                case 2:
                    // Adds the check step, then, if fabulous_goods appears anywhere in the list,
                    // the likes step straight after it at the next position number.
                    checkTaoKouLin(transaction,j+i+1);
                     if (shopStyle.contains("fabulous_goods")){
                         likes(transaction,j+i+2);
                         // 点赞步骤紧跟在口令步骤之后，并跳过该位置
                         i++;
                         // The list is patched to match what was shown: fabulous_goods goes in at
                         // the new index i and its last occurrence is removed. Example:
                         // check_koulin, search_key_word, fabulous_goods becomes check_koulin,
                         // fabulous_goods, search_key_word; the loop resumes at index 2 and
                         // search_key_word gets position 3.
                         shopStyle.add(i,"fabulous_goods");
                         shopStyle.remove(shopStyle.lastIndexOf("fabulous_goods"));

                    }
                    break;
                case 3:
                    addGoodsCrt(transaction,j+i+1);
                    break;
                case 4:
                    randomGoodsShare(transaction,j+i+1);
                    break;
                case 5:
                    findGoosByCrt(transaction,j+i+1);
                    break;
                case 6:
                    checkStoreName(transaction,j+i+1);
                    break;
                case 7:
                    lookAnswerBydeatail(transaction,j+i+1);
                    break;
                case 8:
                    payType(transaction,j+i+1);
                    break;
                case 9:
                    hintMessage(transaction,j+i+1);
                    break;
                case 10:
                    upLoadPic(transaction,j+i+1);
                    break;
                case 11:
                    // For a qnzg order the order-info step is left out: j drops by one so every
                    // later position shifts down, and continue skips building anything.
                    // qnzgFailed() can insert this step afterwards.
                    if (orderBean.isQnzg()){
                        j--;continue;
                    }
                    // The third argument tells the fragment which order variant to show and lands
                    // under "type"; qnzgFailed() picks the same two strings by the same step
                    // names.
                    writeOrderInfo(transaction,j+i+1,"普通");
                    break;
                case 12:
                    // Same skip rule as case 11, applied to the order_info_ticket variant.
                    if (orderBean.isQnzg()){
                        j--;continue;
                    }
                    writeOrderInfo(transaction,j+i+1,"优惠券");
                    break;
                case 13:
                    uploadChatPic(transaction,j+i+1,"聊天截图");
                    break;
                case 14:
                    coyTaoKouLin(transaction,j+i+1);
                    break;
                case 15:
                    findGoosByCrtNotLa(transaction,j+i+1);
                    break;
                case 16:
                    keyBoard(transaction,j+i+1);
                    break;
                case 17:
                    shareKoulin(transaction,j+i+1);
                    break;
                case 18:
                    search_key_word(transaction,j+i+1);
                    break;
                case 19:
                    check_url_jd(transaction,j+i+1);
                    break;
                case 20:
                    copy_url_jd(transaction,j+i+1);
                    break;
                case 21:
                    add_shop_car_jd(transaction,j+i+1);
                    break;
                case 22:
                    othersGoods_url(transaction,j+i+1);
                    break;
                case 23:
                    search_accordingShopCar_jd(transaction,j+i+1);
                    break;
                case 24:
                    upload_goods_shop_photo_jd(transaction,j+i+1);
                    break;
                case 25:
                    reminder_jd(transaction,j+i+1);
                    break;
                case 26:
                    order_info_jd(transaction,j+i+1);
                    break;
                case 27:
                    answerKeyWords_jd(transaction,j+i+1);
                    break;
                case 28:
                    // Both gift steps go through GiftGoods and differ only in the type value: 1
                    // here for send_gift_vip, 2 for send_gift_goods.
                    GiftGoods(transaction,j+i+1,1);
                    break;
                case 29:
                    GiftGoods(transaction,j+i+1,2);
                    break;
                case 30:
                    // The discount step is always built with type 1 from this switch.
                    discount(transaction,j+i+1,1);
                    break;
                case 31:
                    likes(transaction,j+i+1);
                    break;
                case 32:
                    competitor(transaction,j+i+1);
                    break;
                case 33:
                    copy_url_pdd(transaction,j+i+1);
                    break;
                case 34:
                    upload_goods_shop_photo_pdd(transaction,j+i+1);
                    break;
                case 35:
                    othersGoods_link_img_pdd(transaction,j+i+1);
                    break;
                case 36:
                    search_key_word_pdd(transaction,j+i+1);
                    break;
                case 37:
                    othersGoods_img_pdd(transaction,j+i+1);
                    break;
                case 38:
                    search_link_accordingShopCar_pdd(transaction,j+i+1);
                    break;
                case 39:
                    search_accordingShopCar_pdd(transaction,j+i+1);
                    break;
                case 40:
                    check_title_pdd(transaction,j+i+1);
                    break;
                case 41:
                    buy_sure_goods_pdd(transaction,j+i+1);
                    break;
                case 42:
                    order_info_pdd(transaction,j+i+1);
                    break;
                case 43:
                    upload_share_pdd(transaction,j+i+1);
                    break;
            }
        }

        // Posted before commit; commit only schedules the transaction, so the step fragments are
        // not yet attached at the moment this event is posted.
        EventBus.getDefault().post(new MessageEvent("fragment_list", "refush_apply"));//更新接口
        // One commit applies every replace queued by the helpers during the loop above.
        transaction.commit();
    }
    @Override
    protected void initData() {

    }

    /**
     * Besides returning the layout, this reads the order bean and expects arguments holding an
     * "orderBean" parcelable. When an earlier qnzgFailed() call set the flag, every fresh read of
     * the bean gets is_qnzg set to "0".
     */
    @Override
    protected int getLayoutId() {
        Bundle arguments = getArguments();
        orderBean= arguments.getParcelable("orderBean");
        if (qnzgFailed)orderBean.setIs_qnzg("0");
        return R.layout.fragment_task_step;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Hides the base toolbar; this step column shows no toolbar of its own.
     */
    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> list) {

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Part of the ApplayView contract; delegates to the base class progress display.
     */
    @Override
    public void showDialog() {
     showProgress();
    }

    /**
     * Counterpart of showDialog, hiding the base class progress display.
     */
    @Override
    public void hideDialog() {
        hideProgress();
    }

    /**
     * Shows a fixed toast asking the user to check the network; nothing is retried here.
     */
    @Override
    public void loadError() {
        RunUIToastUtils.setToast("检查网络");
    }

    /**
     * Releases the bindings made in initViews so the retained instance does not keep views from
     * the destroyed layout; this relies on initViews having run for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pattern every step helper follows: inflate the common frame layout, rename its
     * fl_type_layout child to a step-specific id, and pass the bean under "copy" and the position
     * under "position". Then append the container to layout and queue a replace in the caller's
     * transaction. This one always creates a new fragment, untagged and kept out of fragmentList.
     */
    private void searchKey(FragmentTransaction transaction,int i) {
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        // The rename must happen before the view joins layout; otherwise every container would
        // carry fl_type_layout and replace could not target one step's frame.
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack1);
        SearchKeyWordFragment keyWordFragment=new SearchKeyWordFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        // Untagged, so a later build has no way to find and reuse this fragment.
        transaction.replace(R.id.snack1,keyWordFragment);

    }
    /**
     * Tagged variant of the pattern: a child already registered as "checkStoreName" is reused as
     * is, keeping the bean and position it was first given; otherwise a new one is made. Either
     * way it goes into snack2 and into fragmentList.
     */
    private void checkStoreName(FragmentTransaction transaction,int i) {
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack2);

        String str="checkStoreName";
      // Finds children already known to the child manager, such as one from an earlier view of
      // this retained fragment.
      CheckStoreNameFragment checkStoreNameFragment =(   CheckStoreNameFragment) getChildFragmentManager().findFragmentByTag(str);

        if (checkStoreNameFragment==null){
            checkStoreNameFragment=new CheckStoreNameFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            checkStoreNameFragment.setArguments(bundle);


        }


        layout.addView(view);
        // Passing the tag is what lets the lookup above find this fragment on the next build.
        transaction.replace(R.id.snack2,checkStoreNameFragment,str);
        fragmentList.add(checkStoreNameFragment);


    }
    /**
     * Same tagged reuse as checkStoreName, under "checkTaoKouLin" in snack3; initViews may place
     * the likes step directly after it.
     */
    private void checkTaoKouLin(FragmentTransaction transaction,int i) {
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack3);
        String str="checkTaoKouLin";
        TaoKouLinFragment taoKouLinFragment =(TaoKouLinFragment) getChildFragmentManager().findFragmentByTag(str);
        if (taoKouLinFragment==null){
            taoKouLinFragment=new TaoKouLinFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            taoKouLinFragment.setArguments(bundle);


        }

        layout.addView(view);
        transaction.replace(R.id.snack3,taoKouLinFragment,str);
        fragmentList.add(taoKouLinFragment);


    }
    //加入购物车
    private void addGoodsCrt(FragmentTransaction transaction,int i) {
        // Reached from add_taobao_car; untagged, kept out of fragmentList, container snack4.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack4);
        AddGoodsFragment addGoodsFragment=new AddGoodsFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        addGoodsFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack4,addGoodsFragment);


    }
    //收藏宝贝
    private void addGoodCollect(FragmentTransaction transaction,int i) {
        // Same untagged pattern with CollectionGoodsFragment in container snack5.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack5);
        CollectionGoodsFragment collectionGoodsFragment=new CollectionGoodsFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        collectionGoodsFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack5,collectionGoodsFragment);

    }
    //根据购物车链接找到对应店铺
    private void findGoosByCrt(FragmentTransaction transaction,int i) {
        // Reached from search_accordingShopCar; untagged FindTwoShopTrolleyFragment in snack6, not
        // listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack6);
        FindTwoShopTrolleyFragment findGoodsByCarFragment=new FindTwoShopTrolleyFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        findGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack6,findGoodsByCarFragment);

    }
    //随机任务分享
    private void randomGoodsShare(FragmentTransaction transaction,int i) {
        // Reached from othersGoods_koulin; reuses the "randomGoodsShare" child if present, places
        // it in snack7 and lists it.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack7);
        String str="randomGoodsShare";
        Check3GoodsFragment checkGoods3Fragment =(Check3GoodsFragment) getChildFragmentManager().findFragmentByTag(str);
        if (checkGoods3Fragment==null){
            checkGoods3Fragment =new Check3GoodsFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            checkGoods3Fragment.setArguments(bundle);


        }
        layout.addView(view);

        transaction.replace(R.id.snack7, checkGoods3Fragment,str);
        fragmentList.add(checkGoods3Fragment);


    }
    //关注店铺和粉丝
    private void upLoadPic(FragmentTransaction transaction,int i) {
        // Reached from upload_goods_shop_photo; CollectFocusFragent reused by the tag "upLoadPic",
        // container snack8, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack8);
        String str="upLoadPic";
        CollectFocusFragent collectFocusFragent =(CollectFocusFragent) getChildFragmentManager().findFragmentByTag(str);
        if (collectFocusFragent==null){
            collectFocusFragent =new CollectFocusFragent();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            collectFocusFragent.setArguments(bundle);


        }

        layout.addView(view);
        transaction.replace(R.id.snack8, collectFocusFragent,str);
        fragmentList.add(collectFocusFragent);


    }
    //复制淘口令
    private void coyTaoKouLin(FragmentTransaction transaction,int i) {
            // Reached from copy_koulin; always a new untagged fragment in snack9.
            View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
            view.findViewById(R.id.fl_type_layout).setId(R.id.snack9);
            FragmentCopyKouling fragmentCopyKouling=new FragmentCopyKouling();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            fragmentCopyKouling.setArguments(bundle);
            layout.addView(view);

            transaction.replace(R.id.snack9, fragmentCopyKouling);


    }
    //查看答案
    private void lookAnswerBydeatail(FragmentTransaction transaction,int i) {
        // Reached from answer_key_words; reused by the tag "lookAnswerBydeatail", container
        // snack10, listed.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack10);
        String str="lookAnswerBydeatail";
        AnswerBydeatailFragment answerBydeatailFragment = (AnswerBydeatailFragment) getChildFragmentManager().findFragmentByTag(str);
        if (answerBydeatailFragment==null){
            answerBydeatailFragment = new AnswerBydeatailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", i);
            answerBydeatailFragment.setArguments(bundle);


        }
        layout.addView(view);
        transaction.replace(R.id.snack10,answerBydeatailFragment,str);
        fragmentList.add(answerBydeatailFragment);

    }
    //支付方式
    private void payType(FragmentTransaction transaction,int i) {
        // Reached from payMoney_way; untagged, container snack11, not listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack11);
        PayOrderWayFragment payOrderWayFragment=new PayOrderWayFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        payOrderWayFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack11, payOrderWayFragment);


    }
    //截图
    private void uploadChatPic(FragmentTransaction transaction,int i,String s) {
        // s reaches the fragment under "task_type" only when a new fragment is created; a reused
        // one keeps the value it got first.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack12);
        String str="uploadChatPic";
        ChatFragment uploadChatPicFragment = (ChatFragment) getChildFragmentManager().findFragmentByTag(str);
        if (uploadChatPicFragment==null){
            uploadChatPicFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", i);
            bundle.putString("task_type", s);
            uploadChatPicFragment.setArguments(bundle);


        }
        layout.addView(view);
        transaction.replace(R.id.snack12, uploadChatPicFragment,str);
        fragmentList.add(uploadChatPicFragment);


    }
    //填写订单信息
    private void writeOrderInfo(FragmentTransaction transaction,int i,String str) {
        // Shared by order_info and order_info_ticket, with str stored under "type". Both use the
        // tag "writeOrderInfo" and container snack13, which qnzgFailed() also uses, so at most one
        // such fragment is found by tag.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack13);
        String tag="writeOrderInfo";
        OrderTwoInfoFragment writeOrderInfoFragment = (OrderTwoInfoFragment)getChildFragmentManager().findFragmentByTag(tag);
        if (writeOrderInfoFragment==null){
            writeOrderInfoFragment = new OrderTwoInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", i);
            bundle.putString("type",str);
            writeOrderInfoFragment.setArguments(bundle);


        }
        layout.addView(view);
        // setCustomAnimations applies to operations added after it in the same transaction. In
        // initViews, every step queued after this one also gets the fade animations.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.snack13, writeOrderInfoFragment,tag);
        fragmentList.add(writeOrderInfoFragment);


    }
    //发送消息提醒
        private void hintMessage(FragmentTransaction transaction,int i) {
            // Reached from reminder; untagged HintMessageFragment in snack14, not listed.
            View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
            view.findViewById(R.id.fl_type_layout).setId(R.id.snack14);
            HintMessageFragment hintMessageFragment=new HintMessageFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            hintMessageFragment.setArguments(bundle);
            layout.addView(view);

            transaction.replace(R.id.snack14, hintMessageFragment);


    }

    /**
     * Reached from search_car_keyWord; untagged FindGoogsCartFragment in snack15, not listed.
     */
    private void findGoosByCrtNotLa(FragmentTransaction transaction,int i) {
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack15);
        FindGoogsCartFragment findGoodsByCarFragment=new FindGoogsCartFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        findGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack15,findGoodsByCarFragment);

    }
    //搜索框提取关键字
    private void keyBoard(FragmentTransaction transaction,int i) {
        // Reached from keyword_img; reused by the tag "keyBoard", container snack16, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack16);
        String str="keyBoard";
        KeyBoardFragment keyBoardFragment = (KeyBoardFragment) getChildFragmentManager().findFragmentByTag(str);
        if (keyBoardFragment==null){
            keyBoardFragment=new KeyBoardFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            keyBoardFragment.setArguments(bundle);


        }

        layout.addView(view);
        transaction.replace(R.id.snack16,keyBoardFragment,str);
        fragmentList.add(keyBoardFragment);


    }
    //分享口令
    private void shareKoulin(FragmentTransaction transaction,int i) {
        // Reached from share_koulin. Unlike the other helpers, no Bundle is set here, so the
        // fragment gets neither the bean nor i. It is reused by the tag "shareKoulin" and listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack17);
        String str="shareKoulin";

        ShareKoulinFragment koulinFragment = (ShareKoulinFragment) getChildFragmentManager().findFragmentByTag(str);
        if (koulinFragment==null){
            koulinFragment=new ShareKoulinFragment();
        }

        layout.addView(view);
        transaction.replace(R.id.snack17,koulinFragment,str);
        fragmentList.add(koulinFragment);


    }
    //点赞
    private void likes(FragmentTransaction transaction,int i) {
        // Reached from fabulous_goods directly or from case 2 right after check_koulin; tag
        // "likes", container snack18, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack18);
        String str="likes";

        LikesTaskFragment likesTaskFragment = (LikesTaskFragment) getChildFragmentManager().findFragmentByTag(str);
        if (likesTaskFragment==null){
            likesTaskFragment=new LikesTaskFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            likesTaskFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack18,likesTaskFragment,str);
        fragmentList.add(likesTaskFragment);


    }
    //货比三家
    private  void compareGoods(FragmentTransaction transaction,int i){
        // Reached from compare_goods; the tag equals the step name, container snack19, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack19);
        String compare_goods="compare_goods";
        GoodsCompareFragment goodsCompareFragment = (GoodsCompareFragment) getChildFragmentManager().findFragmentByTag(compare_goods);
        if (goodsCompareFragment==null){
            goodsCompareFragment=new GoodsCompareFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            goodsCompareFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack19,goodsCompareFragment,compare_goods);
        fragmentList.add(goodsCompareFragment);

    }
    //赠送VIP或商品
    private  void GiftGoods(FragmentTransaction transaction,int i,int type){
        // Serves both gift steps under one tag and container snack20; a reused fragment keeps the
        // type it was first created with, whatever type this call passes.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack20);
        String tag="GiftFragment";
        GiftFragment giftFragment = (GiftFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (giftFragment==null){
            giftFragment=new GiftFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            bundle.putInt("type",type);
            giftFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack20,giftFragment,tag);
        fragmentList.add(giftFragment);


    }
    //超低折扣
    private  void discount(FragmentTransaction transaction,int i,int type){
        // Tagged "DiscountFragment" in snack21; the type argument only reaches a newly created
        // fragment.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack21);
        String tag="DiscountFragment";
        DiscountFragment discountFragment = (DiscountFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (discountFragment==null){
            discountFragment=new DiscountFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            bundle.putInt("type",type);
            discountFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack21,discountFragment,tag);
        fragmentList.add(discountFragment);


    }
    //竞争口令图
    private  void competitor(FragmentTransaction transaction,int i){
        // Reached from competitor; FragmentCopyKoulingAddPic tagged "FragmentCopyKoulingAddPic" in
        // snack22, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack22);
        String competitor="FragmentCopyKoulingAddPic";
        FragmentCopyKoulingAddPic koulinFragment = (FragmentCopyKoulingAddPic) getChildFragmentManager().findFragmentByTag(competitor);
        if (koulinFragment==null){
            koulinFragment=new FragmentCopyKoulingAddPic();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            koulinFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack22,koulinFragment,competitor);
        fragmentList.add(koulinFragment);


    }
    //根据关键字查找店铺
    private void search_key_word(FragmentTransaction transaction,int i) {
        // Serves search_key_word_jd with an untagged fragment; its container id snack18 is the one
        // likes also uses.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack18);
        SearchKeyWordOfJdFragment keyWordFragment=new SearchKeyWordOfJdFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack18,keyWordFragment);

    }
    //核对商品链接
    private void check_url_jd(FragmentTransaction transaction,int i) {
        // Reused by the tag "check_url_jd" and listed; container id snack19 is the one
        // compareGoods also uses.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack19);
        String key="check_url_jd";
        GoodAddressFragment keyWordFragment = (GoodAddressFragment) getChildFragmentManager().findFragmentByTag(key);
        if (keyWordFragment==null){
            keyWordFragment=new GoodAddressFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            keyWordFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack19,keyWordFragment,key);
        fragmentList.add(keyWordFragment);
    }
    //复制地址
    private void copy_url_jd(FragmentTransaction transaction,int i) {
        // Reached from copy_url_jd; untagged in snack20, the id GiftGoods also uses.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack20);
        CopyAddressFragment keyWordFragment=new CopyAddressFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack20,keyWordFragment);

    }
    //加入购物车
    private void add_shop_car_jd(FragmentTransaction transaction,int i) {
        // Reached from add_shop_car_jd; untagged in snack21, the id discount also uses.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack21);
        AddGoodsCrtFragment keyWordFragment=new AddGoodsCrtFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack21,keyWordFragment);

    }
    //链接找店铺
    private void othersGoods_url(FragmentTransaction transaction,int i) {
        // Reached from othersGoods_url; untagged ReadomFragment in snack22, the id competitor also
        // uses.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack22);
        ReadomFragment keyWordFragment=new ReadomFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack22,keyWordFragment);

    }
    //加入购物车根据购物车链接提取关键字寻找店铺
    private void search_accordingShopCar_jd(FragmentTransaction transaction,int i) {
        // Reached from search_accordingShopCar_jd; untagged FindGoodByCrtFragment in snack23, not
        // listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack23);
        FindGoodByCrtFragment keyWordFragment=new FindGoodByCrtFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack23,keyWordFragment);

    }
    //关注收藏
    private void upload_goods_shop_photo_jd(FragmentTransaction transaction,int i) {
        // The tag equals the step name upload_goods_shop_photo_jd; container snack24, listed.
        View view = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack24);
        String  collectPicFragment_str="upload_goods_shop_photo_jd";
        CollectPicFragment collectPicFragment = (CollectPicFragment) getChildFragmentManager().findFragmentByTag(collectPicFragment_str);

        if (collectPicFragment==null){
            collectPicFragment = new CollectPicFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", i);
            collectPicFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack24, collectPicFragment,collectPicFragment_str);
        fragmentList.add(collectPicFragment);


    }
    //消息提醒
    private void reminder_jd(FragmentTransaction transaction,int i) {
        // Reached from reminder_jd; untagged in snack25, not listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack25);
        HintJdMessageFragment keyWordFragment=new HintJdMessageFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        keyWordFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack25,keyWordFragment);

    }
    //填写订单详情
    private void order_info_jd(FragmentTransaction transaction,int i) {
        // Tagged "order_info_jd" in snack26 and listed; case 26 has no isQnzg check, so this step
        // is never skipped.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack26);
        String key="order_info_jd";
        OrderInfoFragment keyWordFragment = (OrderInfoFragment) getChildFragmentManager().findFragmentByTag(key);
        if (keyWordFragment==null){
            keyWordFragment=new OrderInfoFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            keyWordFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack26,keyWordFragment,key);
        fragmentList.add(keyWordFragment);
    }
    //提取关键字答案
    private void answerKeyWords_jd(FragmentTransaction transaction,int i) {
        // Reached from answer_key_words_jd; tagged "answerKeyWords_jd" in snack27, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack27);
        String key="answerKeyWords_jd";
        AnswerKeyWordsJdlFragment keyWordFragment = (AnswerKeyWordsJdlFragment) getChildFragmentManager().findFragmentByTag(key);
        if (keyWordFragment==null){
            keyWordFragment=new AnswerKeyWordsJdlFragment();
            Bundle bundle=new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position",i);
            keyWordFragment.setArguments(bundle);
        }

        layout.addView(view);
        transaction.replace(R.id.snack27,keyWordFragment,key);
        fragmentList.add(keyWordFragment);
    }

    //拼夕夕根据标题找店铺
    private void check_title_pdd(FragmentTransaction transaction,int i) {
        // The pdd helpers reuse container ids snack1 to snack11 from the earlier helpers and never
        // look up by tag, so each build makes new fragments; this one is listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack1);
        PDDCheckGoodsFragment pddCheckGoodsFragment=new PDDCheckGoodsFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddCheckGoodsFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack1,pddCheckGoodsFragment);
        fragmentList.add(pddCheckGoodsFragment);


    }
    //下单
    private void buy_sure_goods_pdd(FragmentTransaction transaction,int i) {

        // Untagged in snack2 and kept out of fragmentList.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack2);
        PDDBuyGoodsFragment pddBuyGoodsFragment=new PDDBuyGoodsFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddBuyGoodsFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack2,pddBuyGoodsFragment);

    }
    //填写订单信息
    private void order_info_pdd(FragmentTransaction transaction,int i) {

        // Listed; case 42 has no isQnzg check, so this order step is always built.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack3);
        PDDOrdlerInfoFragment pddOrdlerInfoFragment=new PDDOrdlerInfoFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddOrdlerInfoFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack3,pddOrdlerInfoFragment);
        fragmentList.add(pddOrdlerInfoFragment);

    }
    //跟淘口令根据购物车链接寻找店铺
    private void search_link_accordingShopCar_pdd(FragmentTransaction transaction,int i) {

        // Untagged in snack4, not listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack4);
        PDDCopyTklOpenAppFragment pddCopyTklOpenAppFragment=new PDDCopyTklOpenAppFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddCopyTklOpenAppFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack4,pddCopyTklOpenAppFragment);

    }
    //根据购物车链接提取关键字寻找店铺
    private void search_accordingShopCar_pdd(FragmentTransaction transaction,int i) {

        // Untagged in snack5, not listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack5);
        PDDFindGoodsByCarFragment pddFindGoodsByCarFragment=new PDDFindGoodsByCarFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack5,pddFindGoodsByCarFragment);

    }
    //我的店铺，，根据关键字查找店铺，，，根据标题找店铺
    private void search_key_word_pdd(FragmentTransaction transaction,int i) {

        // Reached from search_key_word_pdd; container snack6, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack6);
        PDDFindGoodsAndCheckFragment pddFindGoodsByCarFragment=new PDDFindGoodsAndCheckFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack6,pddFindGoodsByCarFragment);
        fragmentList.add(pddFindGoodsByCarFragment);

    }
    //随机图片提取关键字
    private void othersGoods_img_pdd(FragmentTransaction transaction,int i) {

        // Reached from othersGoods_img_pdd; container snack7, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack7);
        PDDThreeFindGoodsFragment pddFindGoodsByCarFragment=new PDDThreeFindGoodsFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack7,pddFindGoodsByCarFragment);
        fragmentList.add(pddFindGoodsByCarFragment);


    }
    //随机图片根据链接图片找到店铺
    private void othersGoods_link_img_pdd(FragmentTransaction transaction,int i) {

        // Reached from othersGoods_link_img_pdd; container snack8, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack8);
        PDDThreeFindGoodsLinkFragment pddFindGoodsByCarFragment=new PDDThreeFindGoodsLinkFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack8,pddFindGoodsByCarFragment);
        fragmentList.add(pddFindGoodsByCarFragment);

    }
    //上传店铺照片
    private void upload_goods_shop_photo_pdd(FragmentTransaction transaction,int i) {

        // Reached from upload_goods_shop_photo_pdd; container snack9, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack9);
        PDDCollectGoodsFragment pddFindGoodsByCarFragment=new PDDCollectGoodsFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack9,pddFindGoodsByCarFragment);
        fragmentList.add(pddFindGoodsByCarFragment);

    }
    //填写店铺分享
    private void upload_share_pdd(FragmentTransaction transaction,int i) {

        // Reached from upload_share_pdd; container snack10, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack10);
        PDDShareGoodsWechatCricleFragment pddFindGoodsByCarFragment=new PDDShareGoodsWechatCricleFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack10,pddFindGoodsByCarFragment);
        fragmentList.add(pddFindGoodsByCarFragment);

    }
    //复制拼夕夕链接找到店铺
    private void copy_url_pdd(FragmentTransaction transaction, int i) {

        // Reached from copy_url_pdd; container snack11, listed.
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack11);
        PDDCheckGoodsByTklFragment pddFindGoodsByCarFragment=new PDDCheckGoodsByTklFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("copy", orderBean);
        bundle.putInt("position",i);
        pddFindGoodsByCarFragment.setArguments(bundle);
        layout.addView(view);

        transaction.replace(R.id.snack11,pddFindGoodsByCarFragment);
        fragmentList.add(pddFindGoodsByCarFragment);

    }


    /**
     * Returns null: this view supplies no parameter map through the contract.
     */
    @Override
    public Map<String, String> partmenter() {
        return null;
    }

    /**
     * No-op; this fragment does nothing with a success result.
     */
    @Override
    public void loadSuccess(String string,String from) {

    }
    /**
     * True once qnzgFailed() has run on this instance or the saved state carried the flag over.
     */
    public boolean isQnzgFailed(){
        return qnzgFailed;
    }
    /**
     * Marks the flag and inserts the order-info step initViews left out, using its own transaction
     * committed at once. The step's index in shopStyle serves both as position (index + 1) and as
     * the child index in layout. That lines up only while each earlier step added exactly one
     * container. shopStyle must already be set by initViews.
     */
    public void qnzgFailed(){
        qnzgFailed = true;

        // order_info wins when present; otherwise order_info_ticket is used with the coupon type.
        // Example: search_key_word, order_info_ticket, reminder give j = 1, position 2 and the
        // view inserted as the second child.
        int j = shopStyle.indexOf("order_info");
        String str ;
        // If neither name is present j stays -1: position becomes 0 and addView(view, -1) appends
        // the container at the end.
        if (j<0){
            j=shopStyle.indexOf("order_info_ticket");
            str="优惠券";
        }else  str="普通";

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        View view= View.inflate(getActivity(), R.layout.layout_framelayout,null);
        view.findViewById(R.id.fl_type_layout).setId(R.id.snack13);
        String tag="writeOrderInfo";
        // Same tag as writeOrderInfo, so a fragment created there on an earlier build is reused
        // with its original arguments.
        OrderTwoInfoFragment writeOrderInfoFragment = (OrderTwoInfoFragment)getChildFragmentManager().findFragmentByTag(tag);
        if (writeOrderInfoFragment==null){
            writeOrderInfoFragment = new OrderTwoInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("copy", orderBean);
            bundle.putInt("position", j+1);
            bundle.putString("type",str);
            writeOrderInfoFragment.setArguments(bundle);


        }
        // Inserting at j rather than appending restores the step order on screen; the containers
        // after it move down one slot.
        layout.addView(view,j);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.snack13, writeOrderInfoFragment,tag);
        // Appended at the end of fragmentList, not at j, so list order need not follow screen
        // order.
        fragmentList.add(writeOrderInfoFragment);
        transaction.commit();


    }

    /**
     * Returns the live list, not a copy; its contents change whenever initViews or qnzgFailed()
     * runs.
     */
    public List<EditAbleTaskStepsInterFace> getFragmentList() {
        return fragmentList;
    }
}
