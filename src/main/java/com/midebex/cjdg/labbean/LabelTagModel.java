package com.midebex.cjdg.labbean;

public class LabelTagModel {
}
