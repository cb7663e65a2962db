package com.midebex.cjdg.login.thirdparty;

public class ThirdParty {
}
