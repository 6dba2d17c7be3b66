/*
 * Declares login plus attachment operations (upload, fetch, permission update, backup and
 * restore), taking plain String ids and answering a String.
 */
package com.telravel.publish.encryption;

public interface Encryption {

    String login(String userId);

    String uploadFile(String attachmentId, String[] userIdList, String localUrl);

    String getFile(String attachmentId);

    String updatePermission(String attachmentId, String[] userIdList);

    String backup(String attachmentId, String passcode, String localUrl);

    String restore(String attachmentId, String passcode);
}
