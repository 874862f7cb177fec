package com.umeng.message.common.inter;

/** Stand-in for Umeng push's ITagManager (the push SDK ships native code only): the result of a tag call. */
public interface ITagManager {
    class Result {
        public String status;
        public int remain;

        public Result(String status, int remain) {
            this.status = status;
            this.remain = remain;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + ", remain=" + remain + "}";
        }
    }
}
