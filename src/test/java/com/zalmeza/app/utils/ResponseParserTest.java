/*
 * Checks ResponseParser on the two reply shapes the app reads. The first is the JSON style with
 * cljg codes and fhxx rows; the second is the ANSWERS style with a message header and row data.
 * Success depends only on the code. A message is cut to the text after the 错误信息： marker when that
 * marker is present, and is otherwise kept whole.
 */
package com.zalmeza.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void jsonReplySucceedsOnlyOnItsCodeAndShowsTheTextAfterTheMarker() {
        String ok = "{\"cljg\":[{\"code\":\"MP1B000000\",\"message\":\"登录成功\"}],\"fhxx\":[{\"dlzh\":\"138\"}]}";
        assertTrue(ResponseParser.isSuccessCode(ResponseParser.getFirstCode(ok)));
        assertEquals("登录成功", ResponseParser.getErrorMessage(ok));
        assertEquals("138", ResponseParser.getFirstFhxx(ok).optString("dlzh"));

        String failed = "{\"cljg\":[{\"code\":\"MP1B000042\",\"message\":\"042错误信息：密码错误\"}],\"fhxx\":[]}";
        assertFalse(ResponseParser.isSuccessCode(ResponseParser.getFirstCode(failed)));
        assertEquals("密码错误", ResponseParser.getErrorMessage(failed));
        assertNull(ResponseParser.getFirstFhxx(failed));

        // Text that is not JSON gives no success, not an exception.
        assertFalse(ResponseParser.isSuccessCode(ResponseParser.getFirstCode("<html>")));
    }

    @Test
    public void soapReplySucceedsOnlyOnZeroAndCarriesItsRows() {
        String ok = "{\"ANSWERS\":[{\"ANS_MSG_HDR\":{\"MSG_CODE\":\"0\",\"MSG_TEXT\":\"成功\"},"
                + "\"ANS_COMM_DATA\":[[{\"CPDM\":\"P1\"},{\"CPDM\":\"P2\"}]]}]}";
        assertTrue(ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(ok)));
        // ANS_COMM_DATA is an array of arrays, and the first inner array holds the two rows.
        assertEquals(2, ResponseParser.getAnswerCommData(ok).optJSONArray(0).length());

        String failed = "{\"ANSWERS\":[{\"ANS_MSG_HDR\":{\"MSG_CODE\":\"-1\",\"MSG_TEXT\":\"9错误信息：无此产品\"}}]}";
        assertFalse(ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(failed)));
        assertEquals("无此产品", ResponseParser.getAnswerMsgText(failed));
        assertNull(ResponseParser.getAnswerCommData(failed));

        // Without ANSWERS there is no code, so null comes back instead of an exception.
        assertNull(ResponseParser.getAnswerMsgCode("{}"));
    }
}
