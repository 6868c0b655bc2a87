/*
 * Stand-in for Pangle's ad request: the code id is all that the stand-in reads.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String mCodeId;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        /**
         * This setter and setImageAcceptedSize drop their values here, while Pangle's builder puts
         * them into the request.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mCodeId);
        }
    }
}
