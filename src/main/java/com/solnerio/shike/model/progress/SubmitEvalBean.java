package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

public class SubmitEvalBean extends BasicBean {
}
