/*
 * Maps Encryption onto RepositoryFactory's auth, resource and data repositories. Each method
 * builds a new result holder, fills it from one repository call and returns the holder's toString.
 * Exceptions from that call are caught, and setFailure writes a code and message into the same
 * holder.
 */
package com.telravel.publish.encryption;

import com.telravel.app.di.factory.RepositoryFactory;
import com.telravel.app.domain.model.auth.LoginInfo;
import com.telravel.app.utils.exception.AppException;
import com.telravel.app.utils.exception.HandleExceptionImpl;

import java.util.Arrays;

/**
 * Each call runs its repository on the caller's thread and answers with what the server said.
 */
public class EncryptionImpl implements Encryption {

    /**
     * A failed call answers the AppException's code, or UNKNOWN_ERROR for any other exception,
     * with HandleExceptionImpl's text for it.
     */
    @Override
    public String login(String userId) {
        EAuthInfo info = new EAuthInfo();
        try {
            // Success here carries the server's own code and msg plus the token, not
            // HTTP_CODE_SUCCESS as the other methods set.
            LoginInfo loginInfo = RepositoryFactory.INSTANCE.getAuthRepo().login(userId);
            info.setCode(loginInfo.getCode());
            info.setMessage(loginInfo.getMsg());
            info.setToken(loginInfo.getToken());
        } catch (Exception e) {
            setFailure(info, e);
        }
        return info.toString();
    }

    @Override
    public String uploadFile(String attachmentId, String[] userIdList, String localUrl) {
        // A plain EInfo has only code and message, because upload returns nothing to report.
        EInfo info = new EInfo();
        try {
            // A null userIdList makes Arrays.asList throw NullPointerException, which comes back
            // as UNKNOWN_ERROR.
            RepositoryFactory.INSTANCE.getResourceRepo().upload(attachmentId, Arrays.asList(userIdList), localUrl);
            // Reached only when upload returned without throwing, so a failed upload never gets
            // the success code.
            setSuccess(info);
        } catch (Exception e) {
            setFailure(info, e);
        }
        return info.toString();
    }

    @Override
    public String getFile(String attachmentId) {
        // EFileInfo must be an EInfo subtype, since setSuccess and setFailure accept it, and it
        // adds a url.
        EFileInfo info = new EFileInfo();
        try {
            // If get throws, setUrl is never called and the answer holds only the failure code and
            // message.
            info.setUrl(RepositoryFactory.INSTANCE.getResourceRepo().get(attachmentId));
            setSuccess(info);
        } catch (Exception e) {
            setFailure(info, e);
        }
        return info.toString();
    }

    @Override
    public String updatePermission(String attachmentId, String[] userIdList) {
        EInfo info = new EInfo();
        try {
            // Permission changes go through the auth repository, not the resource one used by
            // upload and get.
            RepositoryFactory.INSTANCE.getAuthRepo().updatePermission(attachmentId, Arrays.asList(userIdList));
            setSuccess(info);
        } catch (Exception e) {
            setFailure(info, e);
        }
        return info.toString();
    }

    @Override
    public String backup(String attachmentId, String passcode, String localUrl) {
        EInfo info = new EInfo();
        try {
            RepositoryFactory.INSTANCE.getDataRepo().backup(attachmentId, passcode, localUrl);
            setSuccess(info);
        } catch (Exception e) {
            setFailure(info, e);
        }
        return info.toString();
    }

    @Override
    public String restore(String attachmentId, String passcode) {
        EFileInfo info = new EFileInfo();
        try {
            // The restored location comes back as the url, the same shape getFile answers.
            info.setUrl(RepositoryFactory.INSTANCE.getDataRepo().restore(attachmentId, passcode));
            setSuccess(info);
        } catch (Exception e) {
            setFailure(info, e);
        }
        return info.toString();
    }

    private static void setSuccess(EInfo info) {
        info.setCode(AppException.HTTP_CODE_SUCCESS);
        info.setMessage("HTTP_CODE_SUCCESS");
    }

    /**
     * Every catch block calls this, so all six methods share one failure encoding, and it replaces
     * any code or message set before the throw.
     */
    private static void setFailure(EInfo info, Exception e) {
        info.setCode(e instanceof AppException ? ((AppException) e).getCode() : AppException.UNKNOWN_ERROR);
        info.setMessage(HandleExceptionImpl.INSTANCE.getMessage(e));
    }

}
