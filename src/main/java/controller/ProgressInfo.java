package controller;

public class ProgressInfo {
}
