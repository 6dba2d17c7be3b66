package com.telravel.publish.encryption;

/**
 * Stub implementation that returns fixed responses without contacting any service.
 */
public class EncryptionImpl implements Encryption {

    /**
     * No method here reads its arguments, so null or empty input gives the same fixed result.
     */
    @Override
    public String login(String userId) {
        EAuthInfo info = new EAuthInfo();
        info.setCode(200);
        info.setMessage("HTTP_CODE_SUCCESS");
        info.setToken("AUTH_TOKEN_PLACEHOLDER");
        return info.toString();
    }

    @Override
    public String uploadFile(String attachmentId, String[] userIdList, String localUrl) {
        EInfo info = new EInfo();
        // Only login and backup report 200; every other method always returns a failure code.
        info.setCode(400);
        info.setMessage("HTTP_CODE_BAD_REQUEST");
        return info.toString();
    }

    @Override
    public String getFile(String attachmentId) {
        EFileInfo info = new EFileInfo();
        info.setCode(404);
        info.setMessage("HTTP_CODE_NOT_FOUND");
        // A url is set even though the code is 404, so check the code before using it.
        info.setUrl("url");
        return info.toString();
    }

    @Override
    public String updatePermission(String attachmentId, String[] userIdList) {
        EInfo info = new EInfo();
        info.setCode(500);
        info.setMessage("HTTP_CODE_INTERNAL_SERVER");
        return info.toString();
    }

    @Override
    public String backup(String attachmentId, String passcode, String localUrl) {
        EInfo info = new EInfo();
        info.setCode(200);
        info.setMessage("HTTP_CODE_SUCCESS");
        return info.toString();
    }

    @Override
    public String restore(String attachmentId, String passcode) {
        EFileInfo info = new EFileInfo();
        info.setCode(400);
        info.setMessage("HTTP_CODE_BAD_REQUEST");
        // As in getFile, a url accompanies the 400 failure code.
        info.setUrl("url");
        return info.toString();
    }

}
