/*
 * Starts an integrity token request: checks for a service connector, decodes the request nonce,
 * then posts the call to the connector's handler and returns a task tied to a shared completion
 * source.
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

public final class StandardIntegrityManagerImpl implements IntegrityManager {

   public final IntegrityServiceClient helper;

   public StandardIntegrityManagerImpl(IntegrityServiceClient helper) {
      super();
      this.helper = helper;
   }

   @Override
   public final Task requestIntegrityToken(IntegrityTokenRequest request) {
       IntegrityServiceClient client = this.helper;
       ServiceConnector connector = client.connector;
       if (connector == null) {
           // Failures before posting return an already failed task, so callers get a Task rather
           // than a thrown exception.
           return Tasks.forException(new IntegrityRequestException(-2, null));
       }
       byte[] nonce;
       try {
           // URL_SAFE | NO_WRAP
           nonce = Base64.decode(request.nonce(), 10);
       } catch (IllegalArgumentException e) {
           // A nonce that is not valid Base64 under these flags fails with code -13 and keeps the
           // decoding error as cause.
           return Tasks.forException(new IntegrityRequestException(-13, e));
       }
       Long cloudProjectNumber = request.cloudProjectNumber();
       client.logger.log("requestIntegrityToken(%s)", request);
       TaskCompletionSource source = new TaskCompletionSource<>();
       TokenRequestCall call = new TokenRequestCall(client, source, nonce, cloudProjectNumber, source, request);
       ConnectorTask task = new ConnectorTask(connector, source, source, call);
       // The call runs on the connector's handler, so this method returns before any token is
       // obtained.
       connector.getHandler().post(task);
       return source.getTask();
   }
}
