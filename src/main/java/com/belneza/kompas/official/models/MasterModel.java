/*
 * Fetches paged news lists for a numbered category and hands the JSON result to a
 * ModelResponseInterface listener. loadData chooses request parameters and a Task kind from the
 * category, or from lipsus mode. It then runs Task.load on an AsyncTask background thread while a
 * TaskCanceler is posted to cancel the request if it is still running after five seconds. Task
 * reports back through onSuccess and onError, since this class is the Task listener. loadPage,
 * loadAll and loadNextPage set the shared page, lastPage and loadingMore state before calling
 * loadData, and onSuccess passes loadingMore along with the response and then clears it.
 */
package com.belneza.kompas.official.models;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.interfaces.ModelResponseInterface;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class MasterModel implements Task.TaskListener{
	/**
	 * Overwritten by the constructor, which always calls setCategory with hpCid.
	 */
	private int category = 3;
	private String url,
					command;
	private ModelResponseInterface listener = null;
	private Context context = null;
	private boolean loadingMore = false,
					lastPage = false,
					lipsus = false;
	private int page = 1;
	/**
	 * Created by the constructor on the calling thread, so the model must be built on a thread
	 * that has a Looper; the timeout runnable runs on that thread.
	 */
	private Handler handler;
	/**
	 * Holds the timeout runnable of the latest request; each loadData call made while connected
	 * replaces it.
	 */
	private TaskCanceler canceler;
	
	public MasterModel(Context context, int hpCid){		
		this.url = "";
		this.command = "";
		this.handler = new Handler();
		// Context is set first because setCategory builds a Session from it.
		setContext(context);
		setCategory(hpCid);
	}
	
	public void setListener(ModelResponseInterface listener){
		this.listener = listener;
	}
	
	public ModelResponseInterface getListener(){
		return this.listener;
	}
	
	public String getCommand(){
		return this.command;
	}
	
	/**
	 * This and setCommand assign the same field; the command is sent only in lipsus mode.
	 */
	public void setCommandText(String command){
		this.command = command;
	}
	
	
	public void setCommand(String command){
		this.command = command;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public Context getContext(){
		return this.context;
	}

	public void setCategory(int category){
		this.category = category;
		// Every category change is also saved to the Session as the last kanal.
		Session session = new Session(context);
		session.setLastKanal(category);
	}	
	
	public int getCategory(){
		return this.category;
	}

	public int getPage(){
		return this.page;
	}

	public void setPage(int page){
		this.page = page;
	}

	public boolean isLastPage(){
		return this.lastPage;
	}

	public void setLastPage(boolean status){
		this.lastPage = status;
	}

	public void setLipsus(boolean status){
		this.lipsus = status;
	}

	public boolean isLipsus(){
		return this.lipsus;
	}

	/**
	 * Restarts paging at the given page: clears lastPage so loadNextPage works again, and passes
	 * loadingMore true to the listener with the result.
	 */
	public void loadPage(int page){
		setLastPage(false);
		setPage(page);
		loadingMore = true;
		loadData();
	}

	public void loadAll(){
		// Marks the list as finished before loading, so later loadNextPage calls do nothing; the
		// page number is left as it is.
		setLastPage(true);
		loadingMore = true;
		loadData();
	}

	/**
	 * Advances one page, for example from 1 to 2, and loads it with loadingMore false; once
	 * lastPage is true it does nothing. This class sets lastPage only in loadPage and loadAll, so
	 * the caller decides when paging ends.
	 */
	public void loadNextPage(){
		if(!isLastPage()){
			setPage(getPage()+1);
			loadingMore = false;
			loadData();
		}

	}

	// Builds the request parameters and task type for the current category
	public void loadData(){
        // Stays empty for categories 0 and 28, and category 32 adds only a pages entry.
        HashMap<String, String> parameters = new HashMap<String, String>();
        Task task = null;

		// Lipsus mode takes precedence over the category and is the only request that sends the
		// stored command.
		if(isLipsus()){
			parameters.put("type", "getdetaillipsus");
			parameters.put("command", getCommand());
			parameters.put("kanal", "lipsus");
			parameters.put("page", ""+getPage());
			parameters.put("limit", "10");
			task = new Task(getContext(), 0);
		} else {			
			// Most cases send type list, a command, sub, kanal, the current page and limit 10 to
			// Task kind 0, and differ only in command, sub and kanal. For example, category 15 on
			// page 2 sends getlatest with kanal bola and page 2. Category 11 sends no sub entry.
			// Categories with no case, such as 5 or 29 to 31, leave task null, so no request is
			// made.
			switch (getCategory()) {
			case 0:	
				task = new Task(getContext(), 41);
				break;
			case 1:
				parameters.put("type", "list");
				parameters.put("command", "getother");
				parameters.put("sub", "topstories");
				parameters.put("kanal", "home");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);				
				break;
			case 2:
				parameters.put("type", "list");
				parameters.put("command", "getheadline");
				parameters.put("sub", "");
				parameters.put("kanal", "home");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);				
				break;
			case 3:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "home");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 4:
				parameters.put("type", "list");
				parameters.put("command", "getother");
				parameters.put("sub", "");
				parameters.put("kanal", "foto");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 6:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "vod");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 7:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "vodnews");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 8:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "vodsport");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 9:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "news");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 10:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "nasional");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 11:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("kanal", "regional");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 12:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "megapolitan");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 13:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "internasional");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;

				
			case 14:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "bisnis");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 15:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "bola");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 16:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "olahraga");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 17:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "entertainment");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 18:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "tekno");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 19:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "otomotif");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 20:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "female");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 21:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "travel");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 22:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "health");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 23:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "properti");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 24:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "edukasi");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
			case 25:
				parameters.put("type", "list");
				parameters.put("command", "getlatest");
				parameters.put("sub", "");
				parameters.put("kanal", "sains");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
				
			case 26:
				parameters.put("type", "list");
				parameters.put("command", "getsubrubrik");
				parameters.put("sub", "terpopuler");
				parameters.put("kanal", "home");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
				
			case 27:
				parameters.put("type", "list");
				parameters.put("command", "getsubrubrik");
				parameters.put("sub", "");
				parameters.put("kanal", "terkomentari");
				parameters.put("page", ""+getPage());
				parameters.put("limit", "10");
				task = new Task(getContext(), 0);
				break;
				
			case 28:	
				task = new Task(getContext(), 25);
				break;
			case 32:
				// Uses the key pages, not page, for this Task kind.
				parameters.put("pages", ""+getPage());
				task = new Task(getContext(), 18);
				break;
			default:
				break;
			}
		}

		// With a null task nothing is sent and the listener gets no callback.
		if(task!=null){
            task.setParams(parameters);
            task.setListener(this);
            // When offline, only a toast is shown; neither onSuccess nor onError runs, so the
            // listener hears nothing.
            if(Util.isInternetConnected(context)){
                TaskParams params = new TaskParams(task);
                RequestLoadAPI request = new RequestLoadAPI();
                // The timeout is posted before execute, so it counts from the start of the
                // request. It is not removed on success; it simply runs later and finds the task
                // no longer running.
                canceler = new TaskCanceler(request);
                handler.postDelayed(canceler, 5000);
                // AsyncTask.execute must be called on the main thread, so loadData must be called
                // there too.
                request.execute(params);
            } else {
                Toast.makeText(context, R.string.no_connectivity, Toast.LENGTH_SHORT).show();
            }
        }
    }

	@Override
	public void onSuccess(JsonElement content) {
		// Only JSON objects reach the listener, always with status 200. Arrays, primitives, and
		// calls made while no listener is set are dropped without a callback, and in that case
		// loadingMore is not reset.
		if(getListener()!=null && content.isJsonObject()){
			getListener().onModelResponse(
					content.getAsJsonObject(), 200, loadingMore
			);
			loadingMore = false;
		}
	}

	@Override
	public void onError(String error) {
		System.out.println("++ onRequestFailed : "+error);
		// The error text is not passed on; only onRequestDone is signalled. Unlike onSuccess there
		// is no null check, so a listener must be set before any load.
		getListener().onRequestDone();
	}

	/**
	 * Wraps the Task so it can be passed through the varargs of AsyncTask.execute.
	 */
	private static class TaskParams {
		Task task;

		TaskParams(Task task){
			this.task = task;
		}
	}

	/**
	 * Returns no result: the response travels through the Task's own listener, this model, rather
	 * than onPostExecute.
	 */
	private class RequestLoadAPI extends AsyncTask<TaskParams, Integer, Void> {

		@Override
		protected Void doInBackground(TaskParams... request) {
			return runTask(request);
		}

		protected Void runTask(TaskParams... request) {
			// Only the first parameter is used; loadData always passes exactly one.
			request[0].task.load();
			return null;
		}
	}

    // Cancels the request if it is still running when the timeout fires
    public class TaskCanceler implements Runnable {
        private AsyncTask task;

        public TaskCanceler(AsyncTask task) {
            this.task = task;
        }

        @Override
        public void run(){
            // Acts only while the request is still running: cancel(true) interrupts the background
            // thread, the handler drops any pending copy of this runnable, and a no-connectivity
            // toast is shown. The listener gets no callback on timeout.
            if (task.getStatus() == AsyncTask.Status.RUNNING) {
                task.cancel(true);
                if (canceler != null && handler != null) {
                    handler.removeCallbacks(this);
                }
                Toast.makeText(context, R.string.no_connectivity, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
