package com.midebex.cjdg.util;

public class AnimationUtil {
}
