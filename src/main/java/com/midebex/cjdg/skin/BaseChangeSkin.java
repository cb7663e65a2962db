package com.midebex.cjdg.skin;

public class BaseChangeSkin {
}
