package com.up.upcbmls.stubserver;

import com.alibaba.fastjson.JSONObject;

/** Part of the stand-in backend (see StubServer): the handler of one endpoint path. */
interface Fn {
    JSONObject run(Req r) throws Exception;
}
