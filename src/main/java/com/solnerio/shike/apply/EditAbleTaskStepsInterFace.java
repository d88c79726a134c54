package com.solnerio.shike.apply;

import java.util.Map;

/**
 * Each editable task step exposes its field values and an isUpload flag.
 */
public interface EditAbleTaskStepsInterFace {
    Map<String,String> getData();

    boolean isUpload();
}
