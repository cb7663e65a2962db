package com.midebex.cjdg.jpush;

public class JumpParam {
}
