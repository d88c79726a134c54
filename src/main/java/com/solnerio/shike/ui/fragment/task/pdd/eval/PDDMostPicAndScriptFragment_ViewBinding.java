/*
 * Binds the fragment's six views from its inflated layout and clears them again on unbind.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

public class PDDMostPicAndScriptFragment_ViewBinding implements Unbinder {
    private PDDMostPicAndScriptFragment target;

    /**
     * Each lookup finds the view by id and casts it to the given class. A missing or wrongly typed
     * view throws, and the quoted field name goes into that error message.
     */
    public PDDMostPicAndScriptFragment_ViewBinding(PDDMostPicAndScriptFragment target, View source) {
        this.target = target;

        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
        target.tv_eval_des_pic = Utils.findRequiredViewAsType(source, R.id.tv_eval_des_pic, "field 'tv_eval_des_pic'", TextView.class);
        target.edTaskEvalContent = Utils.findRequiredViewAsType(source, R.id.ed_eval_content, "field 'edTaskEvalContent'", EditText.class);
        target.recyclerGoodsEvalAddpic = Utils.findRequiredViewAsType(source, R.id.recycler_eval_pic, "field 'recyclerGoodsEvalAddpic'", SubRecclerView.class);
        target.tvPicExample = Utils.findRequiredViewAsType(source, R.id.tvPicExample, "field 'tvPicExample'", TextView.class);
        target.recyclerGoodsEvalExamplePic = Utils.findRequiredViewAsType(source, R.id.recycler_goods_eval_example_pic, "field 'recyclerGoodsEvalExamplePic'", SubRecclerView.class);
    }

    @Override
    public void unbind() {
        PDDMostPicAndScriptFragment target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target and all six of its view fields are set to null, so the fragment holds no
        // views after its view is destroyed.
        this.target = null;

        target.tvKeyword = null;
        target.tv_eval_des_pic = null;
        target.edTaskEvalContent = null;
        target.recyclerGoodsEvalAddpic = null;
        target.tvPicExample = null;
        target.recyclerGoodsEvalExamplePic = null;
    }
}
